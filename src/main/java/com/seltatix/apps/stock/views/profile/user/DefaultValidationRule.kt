package com.seltatix.apps.stock.views.profile.user

import errors.ErrorDescription

/**
 * Stateless singleton error description with no members of its own.
 */
object DefaultValidationRule : ErrorDescription
