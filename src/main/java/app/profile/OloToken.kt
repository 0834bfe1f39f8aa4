package app.profile

import androidx.room.ColumnInfo

/**
 * The column name keeps this embedded token apart from GalberiaToken's field.
 */
data class OloToken(
    @ColumnInfo(name = "oloToken")
    val token: String = ""
)
