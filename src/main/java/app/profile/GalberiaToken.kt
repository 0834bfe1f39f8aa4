/*
 * Embeds the Galberia token in the user row as column galberiaToken.
 */
package app.profile

import androidx.room.ColumnInfo

data class GalberiaToken(
    @ColumnInfo(name = "galberiaToken")
    val token: String = ""
)
