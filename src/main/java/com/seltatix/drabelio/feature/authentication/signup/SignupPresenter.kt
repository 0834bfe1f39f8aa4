/*
 * Validates a signup form held as a component container and, when it passes, registers the account
 * and reports the outcome to analytics and the view. While fields change, the screen calls
 * updateSubmitState, which only checks that the required properties are present and uses that to
 * enable or disable submit. submitSignup instead runs every field validator and merges the results
 * into one, sending any errors to the view. On a valid submit the phone property is reformatted in
 * a copied list, and the copy is sent to the user service on a Single whose callbacks report the
 * auth method and step. submitSignup must run before an error is handled, because the error path
 * reads the container it stores.
 */
package com.seltatix.drabelio.feature.authentication.signup

import app.security.AppDependencies
import app.util4.BasePresenter
import app.security.PasswordStrengthValidator
import app.security.PasswordVerifier
import app.userproperties.BooleanUserProperty
import app.userproperties.CodeUserProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import app.userproperties.StringUserProperty
import app.userproperties.TagUserProperty
import app.userproperties.TextUserProperty
import app.userproperties.UserPropertyCollection
import app.userproperties.ValueUserProperty
import app.userproperties.findUserProperty
import app.userproperties.getUserPropertyValue
import app.model.store.ComponentContainer
import app.model.store.SignInParam
import app.model.store.UserProfile
import app.util2.SingleFactory
import app.util2.Validators
import auth.AuthStep
import logging.Logger
import model.Screen
import model.SignInMethod
import model.ValidationResult
import app.profile.PhoneNumberFormatter
import store.StoreNumber
import validation.DefaultPropertyType
import validation.ErrorDescription
import validation.PasswordLengthError
import validation.PhoneStartDigitsError
import kotlin.reflect.KClass
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter

open class SignupPresenter(
    private val authFrom: Screen,
) : ViewPresenter<SignupView>,
    BasePresenter<SignupView>() {
    /**
     * Read again from AppDependencies.api on every access, so no formatter is held by the
     * presenter.
     */
    override val dateFormatter: DateTimeFormatter
        get() = AppDependencies.api.formatter

    companion object {
        // Phone numbers may not start with these digits
        private val phoneStartDigits = listOf('0', '1')
    }

    /**
     * Assigned only in submitSignup and read by authMethod. Reading it before the first submit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userProperties: ComponentContainer

    /** Nothing to resume: the screen validates its form after start, which sets the submit state. */
    override fun onStart() {}

    override fun onStop() {
        // Leaves the button disabled until the form is checked again after the next start.
        view?.disableSubmitButton()
    }

    override fun submitSignup(userProperties: ComponentContainer) {
        var validationResult: ValidationResult<SignInParam>

        // Logged on every attempt, valid or not.
        Logger.instance.log("createAccountAttempt")
        validationResult = validateUserProperties(userProperties)
        // Stored before createAccount so the error path can still work out the auth method from
        // it.
        this.userProperties = userProperties

        view?.apply {
            if (validationResult.isValid) {
                clearErrors()
                showProgress()
                hideKeyboard()
                // Inside apply, userProperties is the parameter. toMutableList makes a new list,
                // so the phone rewrite does not touch the container that was passed in.
                val userPropertyList = userProperties.getComponents().toMutableList()
                normalizePhoneProperty(userPropertyList)
                createAccount(UserPropertyCollection(*userPropertyList.toTypedArray()))
            } else {
                // Unchecked cast of the merged errors to the map type the view expects.
                showValidationErrors(
                    validationResult.errors as Map<KClass<out SignInParam>, ErrorDescription>,
                )
            }
        }
    }

    override fun updateSubmitState(userProperties: ComponentContainer) {
        val view = view ?: return

        if (hasValidProperties(userProperties)) {
            view.enableSubmitButton()
        } else {
            view.disableSubmitButton()
        }
    }

    private fun createAccount(userProperties: ComponentContainer) {
        // The supplier calls register, and a null return fails the !! in it. On success, the auth
        // method is taken from the normalized collection that was sent.
        val observable =
            SingleFactory.subscribeSingle(
                { AppDependencies.api.userService.register(userProperties)!! },
                { onSignupComplete(it, PasswordVerifier.getAccessStatus(userProperties)) },
                { handleError(it) },
            )
        // Handed to addSubscription from BasePresenter.
        addSubscription(observable)
    }

    open fun handleError(throwable: Throwable) {
        // Reported as a failure at the Initiate step, with the auth method rebuilt from the
        // stored, un-normalized container.
        AppDependencies.analytics.onAuthFinished(authMethod, authFrom, AuthStep.Initiate, false)
        view?.showError(throwable)
        view?.hideLoading()
    }

    open fun onSignupComplete(
        user: UserProfile,
        authMethod: SignInMethod,
    ) {
        // The view must still be attached when the success arrives, or the !! on the next line
        // throws.
        AppDependencies.analytics.onAuthFinished(authMethod, authFrom, AuthStep.Complete, true)
        view!!.navigateToNextStep()
    }

    /**
     * Rebuilt on every read from a new collection over the stored container's components.
     */
    private val authMethod: SignInMethod
        get() {
            val userPropertyList = userProperties.getComponents().toMutableList()
            return PasswordVerifier.getAccessStatus(UserPropertyCollection(*userPropertyList.toTypedArray()))
        }

    /**
     * Removes the TextUserProperty and appends a formatted copy, so it moves to the end of the
     * list. If one is found, its value must be non-null; if none is found, the list stays as it
     * is.
     */
    open fun normalizePhoneProperty(userPropertyList: MutableList<SignInParam>) {
        val phoneNumber = userPropertyList.findUserProperty(TextUserProperty::class.java)
        if (phoneNumber != null) {
            userPropertyList -= phoneNumber
            userPropertyList +=
                TextUserProperty(
                    PhoneNumberFormatter.format(phoneNumber.value!!),
                )
        }
    }

    /**
     * Checks presence only: every listed component must exist, the TextUserProperty value must be
     * non-empty, and the BooleanUserProperty must be exactly true, so null or false fails. Field
     * contents are checked only by validateUserProperties on submit.
     */
    open fun hasValidProperties(userProperties: ComponentContainer): Boolean {
        userProperties.run {
            return hasComponent(NameUserProperty::class) &&
                hasComponent(CodeUserProperty::class) &&
                hasComponent(LabelUserProperty::class) &&
                !getUserPropertyValue(TextUserProperty::class).isNullOrEmpty() &&
                hasComponent(TagUserProperty::class) &&
                hasComponent(StringUserProperty::class) &&
                hasComponent(StoreNumber::class) &&
                getUserPropertyValue(BooleanUserProperty::class) == true
        }
    }

    // Users must be at least 13 years old
    open fun validateBirthDate(localDate: LocalDate?): ValidationResult<DateTimeUserProperty> =
        if (localDate == null) {
            // A missing date passes, so the birth date is optional.
            toValidationResult(true, DateTimeUserProperty::class)
        } else {
            // Month and day are passed as well as the year, so the age is counted to the day, not
            // just by year.
            toValidationResult(
                Validators.isAtLeastAge(
                    localDate.year,
                    localDate.monthOfYear,
                    localDate.dayOfMonth,
                    13,
                ),
                DateTimeUserProperty::class,
            )
        }

    open fun validatePasswordMatch(
        password: String?,
        confirmPassword: String?,
    ): ValidationResult<StringUserProperty> =
        validateMatching(password, confirmPassword, StringUserProperty::class)

    open fun validateEmail(email: String?): ValidationResult<LabelUserProperty> =
        toValidationResult(Validators.isValidEmail(email), LabelUserProperty::class)

    open fun validateStoreId(storeId: String?): ValidationResult<StoreNumber> =
        toValidationResult(!storeId.isNullOrEmpty(), StoreNumber::class)

    /**
     * firstName must be non-null; a null value throws at the !! rather than failing validation.
     */
    open fun validateFirstName(firstName: String?): ValidationResult<NameUserProperty> =
        toValidationResult(
            Validators.containsWordCharacter(firstName!!),
            NameUserProperty::class,
        )

    /**
     * Same precondition as validateFirstName: a null lastName throws.
     */
    open fun validateLastName(lastName: String?): ValidationResult<CodeUserProperty> =
        toValidationResult(
            Validators.containsWordCharacter(lastName!!),
            CodeUserProperty::class,
        )

    fun validatePassword(password: String?): ValidationResult<TagUserProperty> {
        if (password != null) {
            // A null result from the strength validator becomes a PasswordLengthError failure, the
            // same error a null password gets.
            return PasswordStrengthValidator.validatePassword(password)
                ?: return ValidationResult.failure(
                    TagUserProperty::class,
                    PasswordLengthError,
                )
        }
        return ValidationResult.failure(
            TagUserProperty::class,
            PasswordLengthError,
        )
    }

    open fun validatePhoneNumber(phoneNumber: String?): ValidationResult<TextUserProperty> {
        // Rejecting empty input here also keeps phoneNumber[0] below from going out of range.
        if (phoneNumber.isNullOrEmpty()) {
            return ValidationResult.failure(
                TextUserProperty::class,
                DefaultPropertyType.Instance,
            )
        }
        // The number is checked by Validators together with AppDependencies.api.counters.tertiary,
        // and failure uses the generic DefaultPropertyType error.
        if (!Validators.isValidPhoneNumber(
                phoneNumber,
                AppDependencies.api.counters.tertiary,
            )
        ) {
            return ValidationResult.failure(
                TextUserProperty::class,
                DefaultPropertyType.Instance,
            )
        }

        // Checked only after the number is valid. For example, "0551234567" fails here with
        // PhoneStartDigitsError, while a number starting with 5 that passed the previous check
        // succeeds.
        return if (phoneStartDigits.contains(phoneNumber[0])) {
            ValidationResult.failure(
                TextUserProperty::class,
                PhoneStartDigitsError,
            )
        } else {
            ValidationResult.success()
        }
    }

    open fun validateUserProperties(userProperties: ComponentContainer): ValidationResult<SignInParam> {
        // If a ValueUserProperty is present, every field check is skipped.
        if (userProperties.hasComponent(ValueUserProperty::class)) {
            return ValidationResult.success()
        }

        // Validators run in this order: first name, last name, email, phone, password, password
        // match, birth date, store id. All arguments are evaluated while the chain is built, so a
        // null first or last name throws before any merge.
        return (
            validateFirstName(
                userProperties.getUserPropertyValue(NameUserProperty::class.java),
            ) as ValidationResult<SignInParam>
        ).merge(
            validateLastName(
                userProperties.getUserPropertyValue(CodeUserProperty::class.java),
            ) as ValidationResult<SignInParam>,
        ).merge(
            validateEmail(
                userProperties.getUserPropertyValue(LabelUserProperty::class.java),
            ) as ValidationResult<SignInParam>,
        ).merge(
            validatePhoneNumber(
                userProperties.getUserPropertyValue(TextUserProperty::class.java),
            ) as ValidationResult<SignInParam>,
        ).merge(
            validatePassword(
                userProperties.getUserPropertyValue(TagUserProperty::class.java),
            ) as ValidationResult<SignInParam>,
        ).merge(
            validatePasswordMatch(
                userProperties.getUserPropertyValue(TagUserProperty::class),
                userProperties.getUserPropertyValue(StringUserProperty::class.java),
            ) as ValidationResult<SignInParam>,
        ).merge(
            validateBirthDate(
                userProperties.getUserPropertyValue(DateTimeUserProperty::class.java),
            ) as ValidationResult<SignInParam>,
        ).merge(
            validateStoreId(
                userProperties.getUserPropertyValue(StoreNumber::class.java),
            ) as ValidationResult<SignInParam>,
        )
    }

    /**
     * Both strings must be non-blank and equal. For example, "abc" and "abc" pass, two empty
     * strings fail, and "abc" and "abd" fail.
     */
    fun <T : SignInParam> validateMatching(
        str1: String?,
        str2: String?,
        type: KClass<T>,
    ): ValidationResult<T> =
        toValidationResult(
            (
                str1.isNullOrBlank() == false &&
                    str2.isNullOrBlank() == false &&
                    str1.contentEquals(str2)
            ),
            type,
        )

    /**
     * Turns a boolean into success, or into a failure keyed by type with the generic
     * DefaultPropertyType.Instance error.
     */
    fun <T : SignInParam> toValidationResult(
        validationResult: Boolean,
        type: KClass<T>,
    ): ValidationResult<T> =
        if (validationResult) {
            ValidationResult.success()
        } else {
            ValidationResult.failure(
                type,
                DefaultPropertyType.Instance,
            )
        }
}
