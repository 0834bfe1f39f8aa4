package app.loyalty2

import app.talvoza.GalberiaAccountHistoryItem as AccountHistoryItem
import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

// Loyalty domain models
// ----------------------

data class AppLoyaltyHistoryItem(
    @SerializedName("title") val title: String = "",
    @SerializedName("date") val date: DateTime? = null,
    @SerializedName("eventType") val eventType: AccountHistoryItem.EventType = AccountHistoryItem.EventType.Unknown,
    @SerializedName("eventValue") val eventValue: String = "",
    @SerializedName("expiration_time") val expirationTime: DateTime? = null
)
