/*
 * Shows and edits the signed-in user's profile: name, email, phone, birthday and favourite store.
 * Each edit is validated as it is typed. If the value differs from the stored one and has no
 * error, it is staged in the view model's helper; otherwise it is removed. The save button is
 * enabled only while something is staged. On save, the staged properties are validated again and
 * passed to the view model. The user, loading state, errors, locations and the favourite store all
 * come from the view model's observables, and a store picked in a separate activity comes back
 * through onActivityResult.
 */
package com.seltatix.apps.stock.views.profile.user

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.delivery2.CachePolicy
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.toolkit.views.FavoriteStoreSelectionView
import com.zipscene.mobile.sns.R
import dashboard.createDashboardConfig
import ui.binding.FragmentAppProfileBinding
import app.common.DateUtils
import app.ui.datepicker.DatePickerHelper
import app.dialogs.LoadingDialog
import app.dialogs.ToolkitDialog
import app.theme.EmailIntentHelper
import app.util3.OneShotValue as Event
import kotlinx.coroutines.launch
import location.LocationProvider
import org.joda.time.LocalDate
import kotlin.reflect.KClass
import app.phone.PhoneNumberTextWatcher as PhoneTextWatcher
import app.profile.PhoneNumberFormatter as PhoneFormatter
import app.userproperty.FavoriteStoreUserProperty as StoreNumberProperty
import criteria.IdCriteria as StoreIdRequest
import app.result.Optional
import app.ui2.ActivityMessages as ToastUtil
import app.profile.ApplicationUser as UserModel
import app.model.store.UserProfile as User
import app.model.store.SignInParam
import app.userproperties.UserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.NameUserProperty as FirstNameProperty
import app.userproperties.LabelUserProperty
import app.userproperties.CodeUserProperty as LastNameProperty
import app.userproperties.TextUserProperty
import model.ValidationResult
import validation.DefaultPropertyType

/**
 * Fragment that binds the profile form to AppProfileViewModel. It keeps no staged edits of its
 * own; all pending changes live in viewModel.helper.
 */
class AppProfileFragment : BaseAppProfileFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws an
     * uninitialized-property error.
     */
    private lateinit var binding: FragmentAppProfileBinding
    private val viewModel: AppProfileViewModel by viewModels()
    /**
     * The same helper object that updatePendingChange fills and collectChanges and saveProfile
     * read, so the three always work on one set of staged properties.
     */
    private val profileState get() = viewModel.helper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is registered as a lifecycle observer in onCreate, so it is attached before
        // any view is built. It carries the title and back-icon text and hides the bottom bar.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            setTitle(getString(R.string.profile_and_settings_screen_title))
            setBackNavIcon(getString(R.string.navigate_back_element_ada))
            setHasBottomBar(false)
        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container; the root becomes the fragment's view.
        binding = FragmentAppProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // The last known location is widened to a nullable Location before becoming a Single, so
        // the view model receives a Single of Location?.
        viewModel.observeUserLocation(LocationProvider(requireContext()).getLastLocation().map<Location?> { it }.toSingle(), 5000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles only the favourite-store request code; every other code goes to super. A result
     * counts only when it is RESULT_OK, carries data and has a non-null "store_id_key" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            REQUEST_CODE_SELECT_FAVORITE_STORE -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    val storeId = data.getStringExtra("store_id_key")
                    if(storeId != null){
                        // The store is looked up with the CACHE policy. If no store comes back,
                        // nothing is staged or loaded. If one does, its number is staged and the
                        // store is loaded for display.
                        DrabeLioApplication.component.getStoreRepository().findStore(StoreIdRequest(storeId), CachePolicy.CACHE)?.also { favoriteStore ->
                            updatePendingChange(StoreNumberProperty(favoriteStore.storeNumber))
                            viewModel.loadStore(favoriteStore.storeNumber)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Each field's watchers are installed here, before observeViewModel binds the user, so the
     * setText calls in bindUser already pass through them.
     */
    private fun setupViews() {
        setupFirstNameField()
        setupLastNameField()
        setupEmailField()
        setupPhoneField()
        setupBirthdayField()
        setupFavoriteStore()
        binding.changePasswordButton.setOnClickListener {
            showForgotPasswordDialog()
        }
        binding.cancelAccountButton.setOnClickListener {
            contactSupport()
        }
        binding.buttonSave.setOnClickListener {
            saveProfile()
        }
    }

    private fun contactSupport() {
        EmailIntentHelper.sendEmail(
            requireActivity(),
            getString(R.string.profile_support_email_address)
        )
    }

    /**
     * The dialog has only a primary action, and that action signs the user out through
     * signOutUser.
     */
    private fun showForgotPasswordDialog() {
        ToolkitDialog.showWithActions(
            requireActivity().supportFragmentManager,
            ToolkitDialog.Arguments(
                headerText = requireContext().getString(R.string.forgot_password_header_text),
                titleText = requireContext().getString(R.string.forgot_password_title_text),
                messageText = requireContext().getString(R.string.forgot_password_message_text),
                primaryCtaText = requireContext().getString(R.string.confirmationOk),
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    signOutUser()
                },
            )
        )
    }

    /**
     * The reset email goes to the address of the user currently held by optionalUser. Sign-out
     * runs in the fragment's lifecycleScope and finishes before the dashboard is opened on HOME.
     */
    private fun signOutUser() {
        viewModel.sendPasswordResetEmail( viewModel.optionalUser.value?.get()?.emailAddress!!)
        lifecycleScope.launch {
            DrabeLioApplication.instance.getUserRepo().signOut()
            DashboardActivity.startPage(requireContext(), DashboardActivity.DashboardPage.HOME)
        }
    }

    private fun setupFirstNameField() {
        binding.userFirstNameTextLayout.run {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The error is set before updatePendingChange runs, because
                    // updatePendingChange reads this layout's error to decide whether to stage the
                    // value. A null error means the name is valid. If the failure for
                    // FirstNameProperty equals DefaultValidationRule, the special-character
                    // message is shown; any other failure shows the "name required" message.
                    UserValidator.validateFirstName(editable.toString()).run {
                        binding.userFirstNameInputLayout.error =
                            takeIf { !it.isValid }?.let {
                                if (this.errors[FirstNameProperty::class] == DefaultValidationRule) {
                                    requireContext().getString(R.string.signup_special_character_not_allowed_in_first_name)
                                } else {
                                    requireContext().getString(R.string.authentication_validate_need_first_name)
                                }
                            }
                    }
                    updatePendingChange(FirstNameProperty(editable.toString()))
                }
            })
        }
    }

    private fun setupLastNameField() {
        binding.userLastNameTextLayout.run {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Same ordering as the first-name field: the error is set first so that
                    // updatePendingChange sees it, and the special-character message is chosen
                    // only when the LastNameProperty failure equals DefaultValidationRule.
                    UserValidator.validateLastName(editable.toString()).run {
                        binding.userLastNameInputLayout.error =
                            takeIf { !it.isValid }?.let {
                                if (this.errors[LastNameProperty::class] == DefaultValidationRule) {
                                    requireContext().getString(R.string.signup_special_character_not_allowed_in_last_name)
                                } else {
                                    requireContext().getString(R.string.authentication_validate_need_last_name)
                                }
                            }
                    }
                    updatePendingChange(LastNameProperty(editable.toString()))
                }
            })
        }
    }

    private fun setupEmailField() {
        binding.userEmailTextLayout.run {
            // The email is staged as a LabelUserProperty. The lock icon is drawn at the end of the
            // field; bindUser decides whether the field is actually locked.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock), null
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Every invalid email shows the same message, and the value is passed to
                    // updatePendingChange either way; an invalid value is only removed from the
                    // staged set there.
                    UserValidator.validateEmail(editable.toString()).run {
                        binding.userEmailInputLayout.error =
                            takeIf { !it.isValid }?.let {
                                requireContext().getString(R.string.enterValidEmail)
                            }
                    }
                    updatePendingChange(LabelUserProperty(editable.toString()))
                }
            })
        }
    }

    private fun setupPhoneField() {
        binding.userPhoneTextLayout.run {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_PHONE
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Three watchers are attached in this order: the phone watcher, the platform
            // formatting watcher, and the validating watcher below. The validator therefore sees
            // the text after the earlier watchers have run.
            addTextChangedListener(PhoneTextWatcher())
            addTextChangedListener(PhoneNumberFormattingTextWatcher())
            setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock), null
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // An empty field never shows an error, so the user can clear the number. Any
                    // non-empty invalid number shows the "need phone" message.
                    UserValidator.validatePhoneNumber(editable.toString()).run {
                        binding.userPhoneInputLayout.error =
                            takeIf { editable.toString().isNotEmpty() && !it.isValid }?.let {
                                requireContext().getString(R.string.validateNeedPhone)
                            }
                    }
                    updatePendingChange(TextUserProperty(editable.toString()))
                }
            })
        }
    }

    private fun setupBirthdayField() {
        binding.userBirthdayTextLayout.run {
            // With keyListener set to null, the date cannot be typed and only the picker below can
            // set it.
            keyListener = null
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock),
                null
            )
            setOnClickListener {
                val user = viewModel.optionalUser.value?.get()
                // With no stored birthday, the picker opens on LocalDate().
                val currentDateTime = user?.birthdayDate ?: LocalDate()
                DatePickerHelper.showDatePicker(requireContext(),
                    { _, selectedDate ->
                        val dateText = DateUtils.formatDate(selectedDate.toDate(), "MM/dd")
                        val validatedDate = UserValidator.validateDate(selectedDate)
                        binding.userBirthdayTextLayout.setText(dateText)
                        // The text is set, then the error, then the change is staged. This matches
                        // the text fields, so updatePendingChange reads an up-to-date error.
                        binding.userBirthdayInputLayout.error =
                            validatedDate.takeIf { !it.isValid }?.let {
                                requireContext().getString(R.string.profile_birthday_error)
                            }
                        updatePendingChange(DateTimeUserProperty(selectedDate))
                    }, R.string.authentication_date_select_b_day, currentDateTime
                )
            }
        }
    }

    /**
     * Decides whether a property is a real pending change and keeps the staged set and save button
     * in step with it. It returns at once while no user is loaded. Example: stored first name
     * "Ann", typed "Anna" with no error, gives isChange true, the property is added and save is
     * enabled. Typing back to "Ann" removes that class's entry, and save is disabled again if
     * nothing else is staged.
     */
    private fun updatePendingChange(userProperty: UserProperty<*>) {
        val user = viewModel.optionalUser.value?.get() as UserModel? ?: return
        // Each case compares against the stored user and, except for the store, requires the field
        // to show no error. The phone is run through PhoneFormatter first so that its formatting
        // matches contactNumber. Any other property type is never staged.
        val isChange = when(userProperty){
            is FirstNameProperty -> userProperty.value != user.firstName && binding.userFirstNameInputLayout.error == null
            is LastNameProperty -> userProperty.value != user.lastName && binding.userLastNameInputLayout.error == null
            is LabelUserProperty -> userProperty.value != user.emailAddress && binding.userEmailInputLayout.error == null
            is TextUserProperty -> PhoneFormatter.format(userProperty.value.orEmpty()) != user.contactNumber && binding.userPhoneInputLayout.error == null
            is DateTimeUserProperty -> userProperty.value != user.birthdayDate && binding.userBirthdayInputLayout.error == null
            is StoreNumberProperty -> userProperty.value != user.getProfileExtraValue()
            else -> false
        }
        if(isChange){
            viewModel.helper.addProperty(userProperty)
        }else{
            // Removal is keyed by the property's class, so at most one entry per field is replaced
            // or dropped, whatever value it held.
            @Suppress("UNCHECKED_CAST")
            viewModel.helper.removeProperty(userProperty.javaClass.kotlin as KClass<SignInParam>)
        }
        // Both the button and its surrounding layout are enabled exactly when at least one
        // property is staged.
        binding.buttonSave.isEnabled = !viewModel.helper.getComponents().isEmpty()
        binding.saveButtonLayout.isEnabled = !viewModel.helper.getComponents().isEmpty()
    }

    /**
     * A valid result clears focus and sends the staged set to the view model. Otherwise the
     * NoChangeProperty key, added by collectChanges when nothing is staged, picks the "nothing to
     * change" message over the generic invalid-input message.
     */
    private fun saveProfile() {
        val validationResult = collectChanges()
        if (validationResult.isValid) {
            requireActivity().currentFocus?.clearFocus()
            viewModel.updateUserProperties(profileState)
        } else if (validationResult.errors.keys.any { it == NoChangeProperty::class }) {
            ToastUtil.showMessage(activity, getString(R.string.profile_dialog_nothing_to_change))
        } else {
            ToastUtil.showMessage(activity, getString(R.string.please_provide_valid_information))
        }
    }

    private fun setupFavoriteStore(){
        binding.favoriteStoreContainer.listener = (object: FavoriteStoreSelectionView.Listener{
            override fun onSelected() {
                // Opens store selection for a result; the same request code is matched in
                // onActivityResult.
                startActivityForResult(
                    SelectFavoriteStoreActivity.createIntent(requireContext()),
                    REQUEST_CODE_SELECT_FAVORITE_STORE
                )
            }
        })
    }

    private fun observeViewModel() {
        with(viewModel) {
            // All observers use viewLifecycleOwner, so they stop when the view is destroyed even
            // if the fragment lives on.
            loading.observe(viewLifecycleOwner, this@AppProfileFragment::showLoading)
            errorMessage.observe(viewLifecycleOwner, this@AppProfileFragment::showErrorMessage)
            optionalUser.observe(viewLifecycleOwner) { bindUser(it.get()) }
            // Locations are collected only while the view is at least started. Only Present values
            // update the store view; empty Optionals are ignored.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                launch {
                    userLocations.collect {
                        when (it) {
                            is Optional.Present -> updateLocation(it.value)
                            else -> {}
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each emission replaces the displayed favourite store with the resource's current
                // value.
                stores.collect { favoriteStoreResource ->
                    binding.favoriteStoreContainer.store = favoriteStoreResource.get()
                }
            }
        }
    }

    private fun showErrorMessage(messageEvent: Event<String>){
        // A toast is shown only when consume returns a message; a null result shows nothing.
        messageEvent.consume()?.also { message ->
            ToastUtil.showMessage(requireActivity(), message)
        }
    }

    private fun showLoading(isLoading: Boolean?){
        // Both false and null dismiss the dialog, so only an explicit true shows it.
        if(isLoading == true){
            LoadingDialog.showLoading(requireActivity(), getString(R.string.profile_updating_dialog_message))
        }else{
            LoadingDialog.dismissCurrent()
        }
    }

    /**
     * A null user is ignored. Each setText fires that field's watchers, which compare against this
     * same user, so values equal to the stored ones are not staged.
     */
    private fun bindUser(user: User?) {
        if(user == null) return
        user as UserModel
        binding.userFirstNameTextLayout.setText(user.firstName)
        binding.userLastNameTextLayout.setText(user.lastName)
        binding.userEmailTextLayout.setText(user.emailAddress)
        binding.userPhoneTextLayout.setText(user.contactNumber)
        binding.userBirthdayTextLayout.setText(user.birthdayDate?.toDate()?.let{
            DateUtils.formatDate(it, "MM/dd")
        })
        // When the profile holds a store value, the store is loaded, and the stores flow then
        // fills the favourite-store view.
        user.getProfileExtraValue()?.also{
            viewModel.loadStore(it)
        }
        // A non-empty stored email makes the field read-only: it is not clickable, not focusable
        // and has no key listener. An empty email keeps it editable.
        val accountUsesEmail = user.emailAddress.length > 0
        binding.userEmailTextLayout.run {
            isClickable = accountUsesEmail.not()
            isFocusable = accountUsesEmail.not()
            if(accountUsesEmail){
                keyListener = null
            }
        }
        // The variable is null when contactNumber is null, and then the phone field is left as it
        // is. Only true, meaning a non-empty stored number, locks it.
        val numberLength = user.contactNumber?.length?.let { it > 0 }
        binding.userPhoneTextLayout.run {
            if(numberLength != null){
                isClickable = numberLength.not()
                isFocusable = numberLength.not()
                if(numberLength == true){
                    keyListener = null
                }
            }
        }
        // A stored birthday locks the field and removes the click listener, so the date picker is
        // available only while no birthday is saved.
        val birthdayUsesSdk = user.birthdayDate != null
        binding.userBirthdayTextLayout.run {
            isClickable = birthdayUsesSdk.not()
            isFocusable = birthdayUsesSdk.not()
            if(birthdayUsesSdk){
                keyListener = null
                setOnClickListener(null)
            }
        }
    }

    private fun updateLocation(location: Location?){
        binding.favoriteStoreContainer.userLocation = location
    }

    /**
     * Re-validates every staged property in turn, chaining each validator's result onto the
     * running one. Staged store properties fall into the empty branch and are not checked.
     */
    private fun collectChanges(): ValidationResult<SignInParam>{
        var result = ValidationResult.success<SignInParam>()
        viewModel.helper.getComponents().forEach { property ->
            when(property){
                is FirstNameProperty -> {
                    result = result.chainValidation(UserValidator.validateFirstName(property.value.orEmpty()))
                }
                is LastNameProperty -> {
                    result = result.chainValidation(UserValidator.validateLastName(property.value.orEmpty()))
                }
                is LabelUserProperty -> {
                    result = result.chainValidation(UserValidator.validateEmail(property.value.orEmpty()))
                }
                is DateTimeUserProperty -> {
                    result = result.chainValidation(UserValidator.validateDate(property.value!!))
                }
                is TextUserProperty -> {
                    // An empty phone number is accepted and resets the result
                    if(property.value.isNullOrEmpty()){
                        result = ValidationResult.success()
                    }else{
                        result = result.chainValidation(UserValidator.validatePhoneNumber(property.value!!))
                    }
                }
                else -> {

                }
            }
        }
        // With nothing staged, a failure keyed by NoChangeProperty is chained on, which
        // saveProfile tests for.
        if(profileState.getComponents().isEmpty()){
            result = result.chainValidation(ValidationResult.failure(NoChangeProperty::class, DefaultPropertyType))
        }
        return result
    }

    /**
     * Marker property with a null value; its class serves only as the failure key for "no
     * changes".
     */
    object NoChangeProperty: UserProperty<Nothing>(null)

    companion object {

        /**
         * Shared by startActivityForResult in setupFavoriteStore and the matching branch in
         * onActivityResult.
         */
        private const val REQUEST_CODE_SELECT_FAVORITE_STORE = 321
    }

}
