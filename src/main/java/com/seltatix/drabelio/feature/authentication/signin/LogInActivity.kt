/*
 * Runs the sign-in screen: it gathers a username and password, hands them to a presenter, and
 * carries out the view callbacks the presenter makes back, such as showing loading, showing
 * errors, enabling sign-in and closing. The screen the user came from travels in the launch intent
 * and is given to the presenter when it is created. The presenter is created in onCreate, attached
 * in onStart and detached in onStop. Facebook, Google and Apple sign-in go through a delegate that
 * gets first claim on activity results.
 */
package com.seltatix.drabelio.feature.authentication.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.auth.SignInProvider
import app.ui.binding.FormLayoutBinding
import com.seltatix.apps.stock.views.auth.SocialAuthDelegate
import contract.LogInView
import app.dialogs.LoadingDialog
import app.dialogs.ToolkitDialog
import host.ActivityHost
import model.Screen
import app.security.AppDependencies
import com.zipscene.mobile.sns.R.string as StringResources
import app.ui.BaseToolbarActivity
import app.ui.ViewVisibilityUtils

class LogInActivity : BaseToolbarActivity(), LogInView {
    companion object {
        /**
         * Intent extra key; createIntent writes the Screen under it and authenticatedFrom reads it
         * back.
         */
        private const val KEY_AUTHENTICATED_FROM = "authenticated_from_key"

        @JvmStatic
        fun createIntent(
            context: Context,
            authenticatedFrom: Screen,
        ): Intent =
            Intent(context, LogInActivity::class.java)
                .putExtra(KEY_AUTHENTICATED_FROM, authenticatedFrom)

        fun start(
            activity: Activity,
            authenticatedFrom: Screen,
        ) {
            activity.startActivity(createIntent(activity, authenticatedFrom))
        }
    }

    private lateinit var presenter: LogInPresenter
    private lateinit var binding: FormLayoutBinding
    private lateinit var socialAuthDelegate: SocialAuthDelegate

    fun createPresenter() = LogInPresenter(authenticatedFrom())

    // Results of a social sign-in are consumed by the delegate before anything else sees them
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (socialAuthDelegate.handleActivityResult(requestCode, resultCode, data)) return
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter only sees results the delegate did not claim, and it sees them after the
        // superclass.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The cast is to a nullable Screen, so a missing extra yields Screen.Unknown instead of
     * throwing.
     */
    private fun authenticatedFrom() =
        intent.getSerializableExtra(KEY_AUTHENTICATED_FROM) as Screen?
            ?: Screen.Unknown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before the text watchers are attached, because each watcher callback calls the
        // presenter through onCredentialsChanged.
        presenter = createPresenter()
        setTitleText(getString(StringResources.signInTitle))
        initToolbar()
        val textChangeWatcher = TextChangeWatcher()
        binding.primaryInput.addTextChangedListener(textChangeWatcher)
        binding.secondaryInput.addTextChangedListener(textChangeWatcher)
        binding.primaryInput.clearFocus()

        binding.labelText.setOnClickListener {
            // Only the username is trimmed here; the password goes to signIn exactly as typed,
            // though onCredentialsChanged validates a trimmed copy.
            val username = binding.primaryInput.text.toString().trim()
            presenter.signIn(username, binding.secondaryInput.text.toString())
        }
        binding.leftText.setOnClickListener {
            presenter.onTitleTextClick()
        }
        binding.subtitleText.setOnClickListener {
            presenter.onSubtitleTextClick()
        }
        // Plain assignment, so any other system UI flags on the decor view are replaced by this
        // one.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initSocialAuth()
    }

    private fun initSocialAuth() {
        // Social success reports the provider to the presenter, and social failure reuses the same
        // error dialog as password sign-in.
        val delegate = SocialAuthDelegate(ActivityHost(this, this), { provider -> presenter.onSocialAuthSuccess(provider) }, { error -> showSignInError(error) })
        socialAuthDelegate = delegate
        // Each row of the summary section starts one provider: iconRow Facebook, detailRow Google,
        // actionRow Apple.
        binding.summary.iconRow.setOnClickListener { delegate.signIn(SignInProvider.Facebook) }
        binding.summary.detailRow.setOnClickListener { delegate.signIn(SignInProvider.Google) }
        binding.summary.actionRow.setOnClickListener { delegate.signIn(SignInProvider.Apple) }
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before start so that the presenter can call back into it straight
        // away.
        presenter.attachView(this)
        presenter.start()
        // Validates at once so the sign-in controls match whatever text the fields already hold
        // when the screen appears.
        onCredentialsChanged()
    }

    override fun onStop() {
        super.onStop()
        // After detaching, presenter callbacks no longer reach the stopped activity.
        presenter.detachView()
    }

    /**
     * Inserts the sign-in title into the close-element template, used as the description of the
     * navigation control.
     */
    override fun getNavigationDescription(): String =
        String.format(
            getString(StringResources.xCloseElementAda),
            getString(StringResources.signInTitle),
        )

    override fun shouldShowNavigationIcon(): Boolean = false

    override fun showLoadingIndicator() {
        LoadingDialog.showLoading(this, getString(StringResources.signInLoading))
    }

    fun hideLoadingIndicator() {
        LoadingDialog.dismissCurrent()
    }

    override fun initToolbar() {
        super.initToolbar()
        setHeaderVisibility(false)
    }

    override fun onSignInSuccess() {
        LoadingDialog.dismissCurrent()
        closeScreen()
    }

    override fun showSignInError(e: Throwable) {
        // The loading dialog is dismissed first so it does not stay behind the error dialog.
        hideLoadingIndicator()
        val arguments =
            ToolkitDialog.Arguments(
                headerText = getString(StringResources.signInErrorHeader),
                titleText = getString(StringResources.signInErrorTitle),
                messageText = getString(StringResources.signInErrorBody),
                primaryCtaText = getString(StringResources.signInErrorCta),
                secondaryCtaText = getString(StringResources.signInErrorResetPassword),
            )
        ToolkitDialog.showWithActions(
            supportFragmentManager,
            arguments,
            ToolkitDialog.Actions(onSecondaryCtaClick = { navigateToResetPassword() }),
        )
    }

    override fun navigateToResetPassword() {
        AppDependencies.navigation.onAuthInit(this)
    }

    override fun showPasswordError() {
        binding.secondaryInputLayout.error = getString(StringResources.passwordError)
    }

    override fun showEmailError() {
        binding.primaryInputLayout.error = getString(StringResources.emailError)
    }

    override fun bindNavigator() {
        AppDependencies.navigation.onAuthStop(this)
    }

    private fun onCredentialsChanged() {
        // Runs on every edit of either field and on each onStart; both values are trimmed before
        // validation.
        presenter.validateCredentials(binding.primaryInput.text.toString().trim(), binding.secondaryInput.text.toString().trim())
    }

    override fun enableSignIn() {
        // The sign-in label and the options layout are always enabled and disabled together.
        binding.labelText.isEnabled = true
        binding.optionsLayout.isEnabled = true
    }

    override fun disableSignIn() {
        binding.labelText.isEnabled = false
        binding.optionsLayout.isEnabled = false
    }

    override fun configureKeyboard() {
        ViewVisibilityUtils.configureSoftInput(this)
    }

    fun closeScreen() {
        finish()
    }

    /**
     * A single instance serves both input fields, and only afterTextChanged does anything, which
     * is to revalidate both fields.
     */
    private inner class TextChangeWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit

        override fun afterTextChanged(s: Editable) {
            onCredentialsChanged()
        }
    }
}
