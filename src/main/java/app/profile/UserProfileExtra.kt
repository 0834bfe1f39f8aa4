package app.profile

import org.joda.time.j_2

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
data class UserProfileExtra(
    val anniversaryDate: j_2?,
    val pushOptIn: Boolean?,
    val emailOptIn: Boolean?,
    val favoriteStoreGalberiaId: Long?,
    val favoriteStoreNumber: String?,
    val userAsQrCode: String?,
    val createdAt: j_2?
)
