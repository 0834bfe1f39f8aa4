package app.loyalty2

import app.talvoza.AccountHistoryItem
import org.joda.time.b_2
import t9.c_2

// Loyalty domain models
// ----------------------

data class AppLoyaltyHistoryItem(
    @c_2("title") val title: String = "",
    @c_2("date") val date: b_2? = null,
    @c_2("eventType") val eventType: AccountHistoryItem.EventType = AccountHistoryItem.EventType.Unknown,
    @c_2("eventValue") val eventValue: String = "",
    @c_2("expiration_time") val expirationTime: b_2? = null
)
