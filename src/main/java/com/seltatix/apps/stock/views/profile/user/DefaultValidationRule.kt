/*
 * Declares a stateless singleton implementing ErrorDescription, with no members of its own.
 */
package com.seltatix.apps.stock.views.profile.user

import validation.ErrorDescription

object DefaultValidationRule : ErrorDescription
