package app.loyalty2

/** The notification channel a loyalty notification is posted on. */
data class NotificationChannelData(
    val id: String,
    val name: String,
    val description: String,
)
