/*
 * Runs a sign-up form. It validates a property container, updates the view's valid or invalid
 * state as the properties change, and on submit sends the properties to the user service's
 * updateUser call. On submit, the path is validate, then clear errors and show loading, then copy
 * the components and reformat the text property, then subscribe through createAccount. A success
 * goes to navigateToNext, and a failure goes to showErrorMessage and then hideLoading. Every view
 * call goes through the nullable view from BasePresenter, so nothing is shown while no view is
 * attached.
 */
package account.signup

import app.model.store.ComponentContainer
import app.model.store.SignInParam
import app.model.store.UserProfile
import app.security.AppDependencies
import app.util4.BasePresenter
import app.userproperties.DateTimeUserProperty
import app.userproperties.TextUserProperty
import app.userproperties.UserPropertyCollection
import app.userproperties.findUserProperty
import app.userproperties.getUserPropertyValue
import app.util2.Validators
import app.util2.SingleFactory.subscribeSingle
import app.profile.PhoneNumberFormatter
import store.StoreNumber
import logging.Logger
import model.ValidationResult
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import validation.DefaultPropertyType
import kotlin.reflect.KClass

class SignUpPresenter : BasePresenter<SignUpView>() {

    /**
     * Always puts the view in the invalid state, whatever the properties hold.
     */
    fun onViewReset() {
        view?.showInvalidState()
    }

    /**
     * The attempt is logged before validation, so invalid submissions are logged too; an invalid
     * result makes no view call and starts no request.
     */
    fun submitUserProperties(userProperties: ComponentContainer) {
        Logger.log("createAccountAttempt")
        val validationResult = validate(userProperties)
        if (view == null) return
        view?.let {
            if (validationResult.isValid) {
                it.clearErrors()
                it.showLoading()
                // Copies the components so that normalizing them never changes the caller's
                // container.
                val newProperties = ArrayList(userProperties.getComponents())
                normalizeStoreNumber(newProperties)
                createAccount(UserPropertyCollection(*newProperties.toTypedArray()))
            }
        }
    }

    /**
     * A getter with no backing field, so every read fetches the formatter again from
     * AppDependencies.api.
     */
    val dateFormatter: DateTimeFormatter
        get() = AppDependencies.api.formatter

    /**
     * Runs the full validation on each change, so the view state always matches the latest
     * properties.
     */
    fun onPropertiesChanged(userProperties: ComponentContainer) {
        if (view == null) return
        if (isValid(userProperties)) view?.showValidState()
        else view?.showInvalidState()
    }

    private fun showError(throwable: Throwable) {
        view?.showErrorMessage(throwable)
        view?.hideLoading()
    }

    private fun onUserCreated(user: UserProfile) {
        view?.navigateToNext()
    }

    /**
     * Replaces the first TextUserProperty found with a new one whose value is formatted by
     * PhoneNumberFormatter; a null value is formatted as an empty string. The new property is
     * appended at the end of the list, not put back at its old position.
     */
    private fun normalizeStoreNumber(userPropertyList: MutableList<SignInParam>) {
        val foundProperty = userPropertyList.findUserProperty(TextUserProperty::class.java)
        if (foundProperty != null) {
            userPropertyList.remove(foundProperty)
            val normalizedProperty =
                TextUserProperty(PhoneNumberFormatter.format(foundProperty.value ?: ""))
            userPropertyList.add(normalizedProperty)
        }
    }

    private fun isValid(userProperties: ComponentContainer): Boolean {
        return validate(userProperties).isValid
    }

    /**
     * The subscription is registered through addSubscription, and its outcome is delivered to
     * onUserCreated or showError.
     */
    private fun createAccount(newUserProperties: ComponentContainer) {
        addSubscription(
            subscribeSingle(
                {
                    // The user is already signed in (not yet enabled): the profile is updated, not registered again.
                    AppDependencies.api.userService
                        .updateUser(newUserProperties)!!
                },
                { onUserCreated(it) },
                { showError(it) }
            )
        )
    }

    /**
     * A null date counts as valid. Otherwise the date is split into year, month of year and day of
     * month, which go to Validators.isAtLeastAge with a minimum age of 13.
     */
    fun validateBirthDate(localDate: LocalDate?): ValidationResult<DateTimeUserProperty> {
        return resultOf(
            isValid = localDate?.let {
                Validators.isAtLeastAge(
                    it.year,
                    it.monthOfYear,
                    it.dayOfMonth,
                    13
                )
            } ?: true, DateTimeUserProperty::class
        )
    }

    private fun validateStoreNumber(storeNumber: String?): ValidationResult<StoreNumber> {
        // True when the value is null or blank, so the negation below makes null, "" and "  " fail
        // and any other text pass.
        val isValidStoreNumber = storeNumber.isNullOrBlank()
        return resultOf(isValidStoreNumber.not(), StoreNumber::class)
    }

    @Suppress("UNCHECKED_CAST")
    private fun validate(userProperties: ComponentContainer): ValidationResult<SignInParam> {
        val date = userProperties.getUserPropertyValue(DateTimeUserProperty::class.java)
        val storeNumber = userProperties.getUserPropertyValue(StoreNumber::class.java)
        // The unchecked casts give both results the common type SignInParam, so that merge can
        // combine them.
        val dateResult = validateBirthDate(date) as ValidationResult<SignInParam>
        val storeNumberResult = validateStoreNumber(storeNumber) as ValidationResult<SignInParam>
        return dateResult.merge(storeNumberResult)
    }

    private fun <T : SignInParam> resultOf(
        isValid: Boolean,
        klass: KClass<T>
    ): ValidationResult<T> {
        // A failure is tagged with the class of the property that failed, together with
        // DefaultPropertyType.Instance.
        return if (isValid) ValidationResult.success() else ValidationResult.failure(klass, DefaultPropertyType.Instance)
    }

    companion object
}
