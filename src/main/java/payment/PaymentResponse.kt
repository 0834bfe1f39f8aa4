package payment

import com.google.gson.annotations.SerializedName

/**
 * The hosted card page's config from FiServ (GET hosted-payment/{pageType}); the app injects it into
 * the page (FiServAddCreditCardActivity.buildInjectionScript). fdCustomerId is null for guests.
 */
data class PaymentResponse(
    @SerializedName("accessToken")
    val accessToken: String = "",
    @SerializedName("apiKey")
    val apiKey: String = "",
    @SerializedName("fdCustomerId")
    val fdCustomerId: String? = null,
    @SerializedName("pageId")
    val pageId: String = "",
    @SerializedName("encryptionKey")
    val encryptionKey: String = "",
    @SerializedName("redirectUrl")
    val redirectUrl: String = ""
) : java.io.Serializable
