/*
 * Holds a login token plus optional profile fields. Only the token is required, and all the others
 * default to null.
 */
package app.auth.facebook

import app.model.store.PropertyValueType
import org.joda.time.LocalDate

data class FacebookAuthData(
    val token: String,
    val email: String? = null,
    val birthday: LocalDate? = null,
    val gender: PropertyValueType? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val id: String? = null
)
