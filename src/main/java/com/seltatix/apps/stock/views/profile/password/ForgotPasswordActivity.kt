/*
 * Collects an email address and asks AppProfileViewModel to send a password reset email. onCreate
 * connects the email field to validation and the continue button to the view model. It then
 * observes the view model's loading, success and error values to show or dismiss a loading dialog,
 * open ForgotPasswordDialog, or show a message. When the intent's Arguments have isUpdatePassword
 * true, the field is disabled and filled from the view model's user profile instead of being typed
 * in. A missing extra falls back to the forgot-password mode.
 */
package com.seltatix.apps.stock.views.profile.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.zipscene.mobile.sns.R
import app.result.Optional
import ui.binding.ActivityForgotPasswordBinding
import app.dialogs.LoadingDialog
import app.util3.OneShotValue
import app.ui2.ActivityMessages
import app.model.store.SignInParam
import app.model.store.UserProfile
import app.userproperties.LabelUserProperty
import validation.MessageText
import com.google.android.material.internal.TextWatcherAdapter
import app.util2.Validators
import model.ValidationResult
import java.io.Serializable

class ForgotPasswordActivity : BaseForgotPasswordActivity() {
    private lateinit var binding: ActivityForgotPasswordBinding
    private val viewModel by viewModels<AppProfileViewModel>()

    /**
     * Travels in the intent as a Serializable extra under ARGUMENTS_KEY; isUpdatePassword picks
     * the title, the sub-header text and whether the email can be edited.
     */
    data class Arguments(val isUpdatePassword: Boolean) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        setTitleText(getString(if (readArguments()?.isUpdatePassword == true) R.string.profile_password_title else R.string.forgot_password_toolbar_title))

        // Every edit clears any error shown on the layout and re-runs validation, so the button
        // follows the current text.
        binding.emailInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                binding.emailLayout.error = null
                updateSubmitButton()
            }
        })

        binding.continueButton.setOnClickListener(::onSubmitClicked)
        // Sets the starting state from whatever the field holds before any edit.
        binding.continueButton.isEnabled = currentValidation().isValid
        binding.continueButtonLayout.isEnabled = currentValidation().isValid

        viewModel.loading.observe(this, ::onSendingStateChanged)
        viewModel.success.observe(this, ::showConfirmationDialog)
        viewModel.errorMessage.observe(this, ::showErrorMessage)

        // In update mode the email comes from fillEmailAddress; its setText fires the watcher
        // above, which re-validates and can enable the button.
        if (readArguments()?.isUpdatePassword == true) {
            binding.subHeader.text = getString(R.string.profile_password_text)
            binding.emailInput.isEnabled = false
            viewModel.optionalUser.observe(this, ::fillEmailAddress)
        }

    }

    private fun readArguments(): Arguments? {
        // The cast is to a nullable type, so a missing extra gives null and callers compare with
        // == true.
        return intent.getSerializableExtra(ARGUMENTS_KEY) as Arguments?
    }

    private fun onSubmitClicked(view: View) {
        viewModel.sendPasswordResetEmail(binding.emailInput.text.toString())
    }

    /**
     * A null value changes nothing: the dialog is neither shown nor dismissed.
     */
    private fun onSendingStateChanged(isSending: Boolean?) {
        if (isSending == true) {
            LoadingDialog.showLoading(this, "Sending request")
        } else if (isSending == false) {
            LoadingDialog.dismissCurrent()
        }

    }

    private fun showConfirmationDialog(event: OneShotValue<Unit>) {
        // When consume gives null, the dialog is not shown.
        event.consume() ?: return
        ForgotPasswordDialog.show(supportFragmentManager)
    }

    private fun showErrorMessage(event: OneShotValue<String>) {
        val errorMessage = event.consume() ?: return
        ActivityMessages.showMessage(this, errorMessage)
    }

    private fun fillEmailAddress(optionalProfile: Optional<UserProfile?>) {
        // A null profile or a profile without an email leaves the field as it is.
        val userProfile = optionalProfile.get()
        userProfile?.emailAddress?.let {
            binding.emailInput.setText(it)
        }
    }

    private fun updateSubmitButton() {
        binding.continueButton.isEnabled = currentValidation().isValid
    }

    private fun validateEmail(): ValidationResult<SignInParam> {
        val email = binding.emailInput.text.toString()
        if (!Validators.isValidEmail(email)) {
            // Only isValid is read by callers, so this message is never placed on the email
            // layout.
            return ValidationResult.failure(LabelUserProperty::class, MessageText(getString(R.string.forgot_password_invalid_email))) as ValidationResult<SignInParam>
        }
        return ValidationResult.success()
    }

    private fun currentValidation(): ValidationResult<out SignInParam> {
        return validateEmail()
    }

    companion object {
        private const val ARGUMENTS_KEY = "ARGUMENTS_KEY"

        @JvmStatic
        fun createIntent(context: Context, arguments: Arguments = Arguments(false)): Intent {
            return Intent(context, ForgotPasswordActivity::class.java).putExtra(ARGUMENTS_KEY, arguments)
        }
    }
}
