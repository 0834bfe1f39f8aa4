/*
 * Wraps the list of messages found under the JSON messages key.
 */
package app.talvoza

import com.google.gson.annotations.SerializedName

data class GalberiaMessagesResponse(
    @SerializedName("messages") val messages: List<GalberiaMessage>
)
