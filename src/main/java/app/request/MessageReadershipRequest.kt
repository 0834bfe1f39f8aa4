/*
 * JSON body that sends one string, commaSeparatedMessageIds, under the user_rich_notifications
 * key.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class MessageReadershipRequest(
    @SerializedName("user_rich_notifications") private val commaSeparatedMessageIds: String = ""
)
