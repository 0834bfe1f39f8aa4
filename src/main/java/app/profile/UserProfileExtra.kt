/*
 * Optional extra profile fields; every property is nullable, and dates are Joda LocalDate values.
 */
package app.profile

import org.joda.time.LocalDate

data class UserProfileExtra(
    val anniversaryDate: LocalDate?,
    val pushOptIn: Boolean?,
    val emailOptIn: Boolean?,
    val favoriteStoreGalberiaId: Long?,
    val favoriteStoreNumber: String?,
    val userAsQrCode: String?,
    val createdAt: LocalDate?
)
