package responses

import com.google.gson.annotations.SerializedName
import di.FiServCard

/** The member's vaulted cards (GET vaulted-cards). */
data class VaultedCardsResponse(
    @SerializedName("cards")
    val cards: List<FiServCard> = emptyList()
)
