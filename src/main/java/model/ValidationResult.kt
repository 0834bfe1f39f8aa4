/*
 * An immutable result of validating sign-in parameters: a validity flag plus errors keyed by
 * parameter class. Results are built by success or failure and combined with merge.
 */
package model

import app.model.store.SignInParam
import kotlin.reflect.KClass
import validation.ErrorDescription

class ValidationResult<T : SignInParam> {
    private val valid: Boolean

    private constructor(isSuccess: Boolean, errors: Map<KClass<T>, ErrorDescription>) {
        this.valid = isSuccess
        this.errors = errors
    }

    val isValid get() = valid
    val errors: Map<KClass<T>, ErrorDescription>

    /**
     * The result is valid only if both inputs are. On a duplicate key the argument's description
     * replaces this one's, so failure(A, d1).merge(failure(A, d2)) holds only A mapped to d2.
     */
    fun merge(validationResult: ValidationResult<T>): ValidationResult<T> {
        return ValidationResult(valid && validationResult.valid,
            errors + validationResult.errors)
    }

    companion object {

        @JvmStatic
        fun <T : SignInParam> success(): ValidationResult<T> {
            return ValidationResult(true, emptyMap())
        }

        @JvmStatic
        fun <T : SignInParam> failure(error: KClass<T>, description: ErrorDescription): ValidationResult<T> {
            return ValidationResult(false, mapOf(error to description))
        }
    }
}
