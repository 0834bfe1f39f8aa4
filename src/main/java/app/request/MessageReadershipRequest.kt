package app.request

import t9.c_2

/**
 * The string is kept exactly as given. Nothing here joins, splits or checks the ids.
 */
data class MessageReadershipRequest(
    @c_2("user_rich_notifications") private val commaSeparatedMessageIds: String = ""
)
