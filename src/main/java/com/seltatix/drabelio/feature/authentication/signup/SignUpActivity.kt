/*
 * Runs a sign-up form: field entries become a list of sign-in params, and a presenter uses that
 * list both to judge whether submitting is allowed and to submit it. onCreate inflates the
 * binding, creates the presenter and wires the watchers and listeners. onStart attaches the view
 * and runs a first validation. After that, each watched edit, checkbox toggle or store pick
 * rebuilds the whole param list through createUserProfile and passes it to the presenter. The
 * SignupView overrides reflect the submit state, map per-param validation errors onto input
 * layouts and finish the screen on success. Social sign-in goes through a SocialAuthDelegate,
 * whose results reach the same presenter submit call.
 */
package com.seltatix.drabelio.feature.authentication.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.auth.SignInProvider
import app.common.enableLinkMovement
import app.component.SpannableTextFormatter
import app.delivery2.CachePolicy
import app.dialogs.LoadingDialog
import logging.Logger
import app.model.store.ComponentContainer
import app.model.store.SignInParam
import app.phone.PhoneNumberTextWatcher
import app.profile.PhoneNumberFormatter
import store.StoreNumber
import criteria.IdCriteria
import app.result.StoreRepository
import app.security.AppDependencies
import app.security.FontResources
import app.security.IdRes
import app.security.NavigationIcons
import com.zipscene.mobile.sns.R.string as StringResources
import app.ui.ViewVisibilityUtils
import app.ui.binding.FavoriteStoreFormBinding
import app.ui.datepicker.DatePickerHelper
import app.ui2.ActivityMessages
import app.userproperties.BooleanUserProperty
import app.userproperties.CodeUserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.TextUserProperty
import app.userproperties.UserPropertyCollection
import app.util2.ErrorMessages
import app.util2.EditTextWatcher
import app.util2.TextInputLayoutWatcher
import validation.ErrorDescription
import validation.PasswordLengthError
import validation.PasswordMissingDigitError
import validation.PasswordMissingLetterError
import validation.PasswordMissingSymbolError
import validation.PasswordMissingUppercaseError
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.auth.SocialAuthDelegate
import com.seltatix.toolkit.views.FavoriteStoreSelectionView
import host.ActivityHost
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KClass
import model.Screen
import org.joda.time.LocalDate

open class SignUpActivity : SignUpActivityBase(), SignupView {

    /**
     * Assigned in onCreate from the overridable createPresenter, so subclasses can swap the
     * presenter. It must exist before onStart attaches the view.
     */
    protected lateinit var presenter: ViewPresenter<SignupView>
    /**
     * Assigned in onCreate before any view setup. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FavoriteStoreFormBinding
    /**
     * Assigned at the end of setupViews. onActivityResult hands it every result that is not an
     * accepted store selection.
     */
    private lateinit var socialAuthDelegate: SocialAuthDelegate

    /**
     * Injected repository that onActivityResult uses to turn a returned store id into a Store,
     * reading with CachePolicy.CACHE.
     */
    @Inject
    lateinit var storeRepositoryRx: StoreRepository<Store>

    /** Screen from which the sign up was opened. */
    private val authenticatedFrom: Screen
        get() = intent.getSerializableExtra(AUTHENTICATED_FROM_KEY) as Screen? ?: Screen.Unknown

    override fun showProgress() {
    }

    /**
     * Method is called when user picks new birthday value from date picker dialog.
     * @param picker Picker.
     * @param date Picked date.
     */
    private fun onBirthdayPicked(picker: DatePicker, date: LocalDate) {
        // Formats the date with the presenter's dateFormatter, the same formatter parseBirthday
        // parses with, so the text can round-trip. Setting the text also fires the validation
        // watcher on firstInput.
        binding.firstInput.setText(presenter.dateFormatter.print(date))
    }

    /**
     * labelText is the submit click target wired in setupViews, and optionsLayout is toggled with
     * it. disableSubmitButton reverses both.
     */
    override fun enableSubmitButton() {
        binding.labelText.isEnabled = true
        binding.optionsLayout.isEnabled = true
    }

    /**
     * The dialog is dismissed and the screen finished first. Navigation is told onAuthPause only
     * when sign-up was not opened from Screen.Checkout.
     */
    override fun navigateToNextStep() {
        LoadingDialog.dismissCurrent()
        finishActivity()
        if (authenticatedFrom !is Screen.Checkout) {
            AppDependencies.navigation.onAuthPause(this)
        }
    }

    override fun hideLoading() {
        LoadingDialog.dismissCurrent()
    }

    /**
     * Also used as the error callback of the social sign-in delegate, so form and social failures
     * show the same kind of message.
     */
    override fun showError(e: Throwable) {
        ActivityMessages.showMessage(
            this,
            ErrorMessages.getErrorMessage(this, e)
        )
    }

    /**
     * Each key is the class of a param built in collectUserProperties, which is how an error finds
     * its field. For example, NameUserProperty comes from thirdInput, so its error lands on
     * thirdInputLayout. Only TagUserProperty passes its ErrorDescription on. Every other key gets
     * a fixed message.
     */
    override fun showValidationErrors(errors: Map<KClass<out SignInParam>, ErrorDescription>) {
        Logger.instance.log("showValidationAlert($errors)")

        if (errors.containsKey(NameUserProperty::class)) {
            showFirstNameError()
        }
        if (errors.containsKey(CodeUserProperty::class)) {
            showLastNameError()
        }
        if (errors.containsKey(LabelUserProperty::class)) {
            showEmailError()
        }
        if (errors.containsKey(TextUserProperty::class)) {
            showPhoneError()
        }
        if (errors.containsKey(TagUserProperty::class)) {
            // The description, not just the key, picks the text shown by showGeneralError.
            errors[TagUserProperty::class]?.let {
                showGeneralError(it)
            }
        }
        if (errors.containsKey(StringUserProperty::class)) {
            // StringUserProperty is built from sixthInput, so its error goes on sixthInputLayout.
            binding.sixthInputLayout.error = getString(StringResources.password_match_error)
        }
        if (errors.containsKey(DateTimeUserProperty::class)) {
            showBirthdayError()
        }
    }

    private fun showGeneralError(errorDescription: ErrorDescription) {
        // Writes to seventhInputLayout, the layout that setupViews pairs with fifthInput, the
        // source of TagUserProperty. A length error formats the policy's primary value into its
        // message. Any other ErrorDescription subtype falls to the unknown-password text.
        binding.seventhInputLayout.error = when (errorDescription) {
            is PasswordLengthError -> getString(
                StringResources.min_character_error,
                AppDependencies.api.passwordPolicy.primary
            )
            is PasswordMissingDigitError -> getString(StringResources.one_number_error)
            is PasswordMissingUppercaseError -> getString(StringResources.upper_case_error)
            is PasswordMissingSymbolError -> getString(StringResources.one_special_character_error)
            is PasswordMissingLetterError -> getString(StringResources.lower_case_error)
            else -> getString(StringResources.unknown_password_error)
        }
    }

    private fun showBirthdayError() {
        binding.firstInputLayout.error = getString(StringResources.birthday_error)
    }

    private fun showPhoneError() {
        binding.eighthInputLayout.error = getString(StringResources.phone_error)
    }

    private fun showLastNameError() {
        binding.fourthInputLayout.error = getString(StringResources.last_name_error)
    }

    private fun showFirstNameError() {
        binding.thirdInputLayout.error = getString(StringResources.first_name_error)
    }

    /**
     * Validate form fields to enable/disable submit button.
     */
    open fun validateForm() {
        // Builds a fresh profile from the current field state on every call. It runs on each
        // watched edit, on checkbox changes, in onStart and after a store is picked.
        presenter.updateSubmitState(createUserProfile())
    }

    override fun hideKeyboard() {
        LoadingDialog.showLoading(
            this,
            getString(StringResources.loading)
        )
    }

    override fun clearErrors() {
        ViewVisibilityUtils.configureSoftInput(this)
    }

    /** Disables the submit controls. */
    override fun disableSubmitButton() {
        binding.labelText.isEnabled = false
        binding.optionsLayout.isEnabled = false
    }

    /**
     * Overridable hook used by navigateToNextStep, so subclasses can change how the screen closes.
     */
    open fun finishActivity() {
        finish()
    }

    /** Create sign up model. */
    open fun createUserProfile(): ComponentContainer {
        // A mutable list lets overriding collectUserProperties implementations append more params
        // before the list is wrapped.
        val properties = ArrayList<SignInParam>()
        collectUserProperties(properties)

        return UserPropertyCollection(properties)
    }

    /** Create presenter for sign up activity. */
    open fun createPresenter(): ViewPresenter<SignupView> {
        // Passes the launching screen read from the intent, so the presenter is built knowing
        // where sign-up started.
        return SignupPresenter(authenticatedFrom)
    }

    open fun submit() {
        // Submits whatever the fields hold at tap time, without reusing the profile from the last
        // validation.
        presenter.submitSignup(createUserProfile())
    }

    /** Accessibility description of the close navigation icon. */
    override fun getNavigationDescription(): String {
        // Fills the app name into the close-element description format.
        return String.format(
            getString(StringResources.x_close_element_ada),
            getString(StringResources.app_name)
        )
    }

    /** Show date picker dialog to pick a birthday. */
    fun showBirthdayPicker(day: LocalDate?) {
        // A null day opens the picker on today. The in-class callers always pass a parsed date or
        // today.
        val date = day ?: LocalDate()
        // The picker reports its pick back through onBirthdayPicked.
        DatePickerHelper.showDatePicker(this, ::onBirthdayPicked, StringResources.select_birthday, date)
    }

    /** Collect user properties as sign in params based on entries. */
    open fun collectUserProperties(userProperties: MutableList<SignInParam>) {
        // Optional fields are added only when visible and non-empty. The !! holds because
        // isFieldFilled has already read the text.
        if (isFieldFilled(binding.thirdInput)) {
            userProperties.add(NameUserProperty(binding.thirdInput.text!!.toString()))
        }
        if (isFieldFilled(binding.fourthInput)) {
            userProperties.add(CodeUserProperty(binding.fourthInput.text!!.toString()))
        }
        if (isFieldFilled(binding.secondInput)) {
            // Only the email is trimmed. Names and the tag field keep their surrounding spaces.
            userProperties.add(LabelUserProperty(binding.secondInput.text!!.toString().trim()))
        }

        if (isFieldFilled(binding.eighthInput)) {
            // The typed phone text goes through PhoneNumberFormatter before it becomes a param.
            val phoneNum =
                PhoneNumberFormatter.format(binding.eighthInput.text!!.toString())
            userProperties.add(TextUserProperty(phoneNum))

        }
        if (isFieldFilled(binding.fifthInput)) {
            userProperties.add(TagUserProperty(binding.fifthInput.text!!.toString()))
        }
        // Password, store number and opt-in are added every time, whatever the field state. When
        // no store is selected, the store number is an empty string.
        userProperties.add(
            StringUserProperty(binding.sixthInput.text.toString())
        )
        userProperties.add(
            StoreNumber(
                binding.storeSelectionView.store?.getStoreNumber() ?: ""
            )
        )
        userProperties.add(
            BooleanUserProperty(
                binding.optInCheckBox.isChecked
            )
        )
    }

    /** Parse sign up birthday. */
    open fun parseBirthday(defaultValue: LocalDate): LocalDate {
        // A null text becomes an empty string, so a missing entry and the no_birthday placeholder
        // both return defaultValue. Any other text is parsed with the presenter's dateFormatter.
        val text = binding.firstInput.text?.toString() ?: ""
        return if (getString(StringResources.no_birthday) == text || TextUtils.isEmpty(text)) {
            defaultValue
        } else presenter.dateFormatter.parseLocalDate(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything that reads binding, including setupViews below.
        binding = FavoriteStoreFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Create presenter
        presenter = createPresenter()

        // Prepare toolbar
        initToolbar()

        setupViews()
        // Dark status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * The view is attached before validateForm, so the presenter's answer to the first validation
     * has a view to update.
     */
    override fun onStart() {
        super.onStart()

        //Presenter: Lifecycle
        presenter.attachView(this)
        presenter.onStart()

        // Validate initial data.
        validateForm()
    }

    override fun onStop() {
        super.onStop()

        // Presenter: Lifecycle.
        presenter.onStop()
    }

    /** Handles favorite store selection and social sign in results. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK store selection result is not consumed here. It falls through to the social
        // delegate like any other request.
        if (requestCode == FAVORITE_STORE_SELECTION_REQUEST && resultCode == Activity.RESULT_OK) {
            // A missing id, or an id the repository cannot resolve, leaves the current store and
            // validation untouched.
            val storeId = data?.getStringExtra("store_id_key")
            storeId?.let {
                val store: Store? = storeRepositoryRx.findStore(IdCriteria(it), CachePolicy.CACHE)
                store?.let {
                    binding.storeSelectionView.store = store
                    // The result arrives after onStart validated the form: validate it again with the store.
                    validateForm()
                }
            }
        } else if (!socialAuthDelegate.handleActivityResult(
                requestCode,
                resultCode,
                data
            )
        ) {
            // Reached only when the delegate reports that it did not handle the result.
            super.onActivityResult(requestCode, resultCode, data)
            clearErrors()
        }
    }

    private fun showEmailError() {
        binding.secondInputLayout.error = getString(StringResources.email_error)
    }

    private fun setupViews() {
        setTitleText(getString(StringResources.sign_up_header))
        setNavigationIconRes(NavigationIcons.CLOSE)
        // Tapping the subtitle both asks navigation to go back and finishes this screen.
        binding.subtitleText.setOnClickListener {
            AppDependencies.navigation.goBack(this)
            finish()
        }

        binding.labelText.setOnClickListener { submit() }
        // Two watchers format the phone field. The platform PhoneNumberFormattingTextWatcher gets
        // the country code of Locale.US, which is "US".
        binding.eighthInput.addTextChangedListener(PhoneNumberTextWatcher())
        val countryCode = Locale.US.country
        binding.eighthInput.addTextChangedListener(PhoneNumberFormattingTextWatcher(countryCode))
        binding.thirdInput.addTextChangedListener(EditTextWatcher(binding.thirdInput))
        binding.fourthInput.addTextChangedListener(EditTextWatcher(binding.fourthInput))

        // One shared instance serves five fields, and each edit revalidates the whole form.
        val formValidationWatcher = ValidationTextWatcher()
        binding.thirdInput.addTextChangedListener(formValidationWatcher)
        binding.fourthInput.addTextChangedListener(formValidationWatcher)
        binding.secondInput.addTextChangedListener(formValidationWatcher)
        binding.fifthInput.addTextChangedListener(formValidationWatcher)
        binding.firstInput.addTextChangedListener(formValidationWatcher)
        // Reopens the picker on the current birthday, or on today when the field is empty or shows
        // the placeholder.
        binding.firstInput.setOnClickListener{
            showBirthdayPicker(parseBirthday(LocalDate.now()))
        }

        // Starts store selection for a result under the request code that onActivityResult checks.
        binding.storeSelectionView.listener = object : FavoriteStoreSelectionView.Listener {
            override fun onSelected() {
                AppDependencies.navigation.startAuthForResult(
                    this@SignUpActivity,
                    FAVORITE_STORE_SELECTION_REQUEST
                )
            }
        }
        // Each input gets a watcher on its own layout. fifthInput is paired with
        // seventhInputLayout, where its errors are shown.
        binding.thirdInput.addTextChangedListener(TextInputLayoutWatcher(binding.thirdInputLayout))
        binding.fourthInput.addTextChangedListener(TextInputLayoutWatcher(binding.fourthInputLayout))
        binding.secondInput.addTextChangedListener(TextInputLayoutWatcher(binding.secondInputLayout))
        binding.eighthInput.addTextChangedListener(TextInputLayoutWatcher(binding.eighthInputLayout))
        binding.fifthInput.addTextChangedListener(TextInputLayoutWatcher(binding.seventhInputLayout))

        setupFieldListeners()

        setupSocialSignIn()
    }

    private fun setupFieldListeners() {
        setupTermsText()
        binding.optInCheckBox.setOnCheckedChangeListener { _, _ ->
            validateForm()
        }
        // This field is looked up by id rather than through the binding. Both it and sixthInput
        // revalidate through formTextWatcher.
        findViewById<TextView>(IdRes.form_field).addTextChangedListener(formTextWatcher)
        binding.sixthInput.addTextChangedListener(formTextWatcher)
        // The container also opens the birthday picker, the same action as tapping firstInput.
        binding.container.setOnClickListener {
            showBirthdayPicker(parseBirthday(LocalDate.now()))
        }
        binding.sixthInput.addTextChangedListener(TextInputLayoutWatcher(binding.sixthInputLayout))
    }

    /**
     * Property initializers run while the object is constructed, before onCreate. So this watcher
     * exists when setupFieldListeners uses it, even though it is declared further down.
     */
    private val formTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // no-op
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // no-op
        }

        override fun afterTextChanged(p0: Editable?) {
            validateForm()
        }
    }

    private fun setupTermsText() {
        val termsAndConditions = getString(StringResources.signup_terms_and_conditions)
        val full =
            getString(StringResources.SignUpActivity_signup_terms_agree, termsAndConditions)
        val typeface =
            Typeface.create(ResourcesCompat.getFont(this, FontResources.MEDIUM), Typeface.NORMAL)
        val spannable = SpannableString(full).apply {
            // A click on the phrase calls navigation onAuthResume.
            setSpan(
                SpannableTextFormatter.clickable {
                    AppDependencies.navigation.onAuthResume(this@SignUpActivity)
                },
                full.indexOf(termsAndConditions),
                full.indexOf(termsAndConditions) + termsAndConditions.length,
                0
            )

            setSpan(
                StyleSpan(Typeface.BOLD),
                full.indexOf(termsAndConditions),
                full.indexOf(termsAndConditions) + termsAndConditions.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The TypefaceSpan constructor that takes a Typeface exists only from API 28. Older
            // devices get bold and underline without the medium font.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setSpan(
                    TypefaceSpan(typeface),
                    full.indexOf(termsAndConditions),
                    full.indexOf(termsAndConditions) + termsAndConditions.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            setSpan(
                UnderlineSpan(),
                full.indexOf(termsAndConditions),
                full.indexOf(termsAndConditions) + termsAndConditions.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.titleText.text = spannable
        // The clickable span is applied to titleText, the same view this enables link movement on.
        binding.titleText.enableLinkMovement()
    }

    private fun setupSocialSignIn() {
        // On success the delegate's sign-in result goes to the same presenter submitSignup used by
        // the form. Errors go to showError.
        socialAuthDelegate = SocialAuthDelegate(
            ActivityHost(this, this),
            { signIn -> presenter.submitSignup(signIn) },
            { error -> showError(error) }
        )
        // Each summary row starts a different provider, and the labels below are set to match.
        binding.summary.iconRow.setOnClickListener {
            socialAuthDelegate.signIn(SignInProvider.Facebook)
        }
        binding.summary.detailRow.setOnClickListener {
            socialAuthDelegate.signIn(SignInProvider.Google)
        }
        binding.summary.actionRow.setOnClickListener {
            socialAuthDelegate.signIn(SignInProvider.Apple)
        }
        binding.summary.titleText.text = getString(StringResources.facebook)
        binding.summary.detailText.text = getString(StringResources.google)
        binding.summary.actionText.text = getString(StringResources.apple)
    }

    override fun shouldShowNavigationIcon(): Boolean = true

    /**
     * Inner class, so validateForm dispatches to any override in a subclass.
     */
    private inner class ValidationTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            validateForm()
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult to tell store selection apart from social
         * sign-in results.
         */
        private const val FAVORITE_STORE_SELECTION_REQUEST = 321
        /**
         * Screen from which current screen was selected.
         */
        private const val AUTHENTICATED_FROM_KEY: String = "AUTHENTICATED_FROM_KEY"

        /** Create intent to launch sign up from other activities.
         * @param context Context to create intent from.
         * @param authenticatedFrom Screen from which current screen was selected.
         * @return Intent for sign up.
         */
        @JvmStatic
        fun createIntent(context: Context, authenticatedFrom: Screen): Intent {
            // The Screen travels as a Serializable extra. The authenticatedFrom getter reads it
            // back and falls back to Screen.Unknown when it is absent.
            return Intent(context, SignUpActivity::class.java)
                .putExtra(AUTHENTICATED_FROM_KEY, authenticatedFrom)
        }

        /** Starts sign up activity and passes AuthenticatedFrom parameter. */
        fun start(activity: Activity, authenticatedFrom: Screen) {
            // Builds the intent with createIntent and starts it from the given activity.
            activity.startActivity(createIntent(activity, authenticatedFrom))
        }

        /** Check if given field is filled and visible. */
        fun isFieldFilled(field: TextView?): Boolean {
            // A null field, or one that is INVISIBLE or GONE, counts as not filled. Text of just "
            // " counts as filled, since only emptiness is checked.
            return (field != null && field.visibility == View.VISIBLE) && !TextUtils.isEmpty(
                field.text.toString()
            )
        }
    }

}
