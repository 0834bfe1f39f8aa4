/*
 * Holds up to eight optional profile-field answers, each serialized under its own key from upf0 to
 * upf7. Every field defaults to null, so a caller can pass by name only the answers it has.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ProfileFieldAnswers(
    @SerializedName("upf0") private var upf0: String? = null,
    @SerializedName("upf1") private var upf1: String? = null,
    @SerializedName("upf2") private var upf2: String? = null,
    @SerializedName("upf3") private var upf3: String? = null,
    @SerializedName("upf4") private var upf4: String? = null,
    @SerializedName("upf5") private var upf5: String? = null,
    @SerializedName("upf6") private var upf6: String? = null,
    @SerializedName("upf7") private var upf7: String? = null
)
