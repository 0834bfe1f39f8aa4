/*
 * Merges a field's typed ValidationResult into a combined ValidationResult<SignInParam> through an
 * unchecked cast, so results for different property types can be chained together.
 */
package com.seltatix.apps.stock.views.profile.user

import app.model.store.SignInParam
import model.ValidationResult

@Suppress("UNCHECKED_CAST")
fun <T : SignInParam> ValidationResult<SignInParam>.chainValidation(validationResult: ValidationResult<T>): ValidationResult<SignInParam> =
    merge(validationResult as ValidationResult<SignInParam>)
