package app.basket

import com.google.gson.annotations.SerializedName
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingScheme

/**
 * The extension API's answer to GET baskets/{basketId}/orderoptions: the billing schemes this
 * basket can be paid with. A scheme's [BillingSchemeOption.id] is its kind (creditcard, giftcard,
 * ...), [BillingSchemeOption.billingSchemeId] the ordering API's numeric id of it.
 */
data class OloOrderOptions(
    @SerializedName("basketid")
    val basketId: String = "",
    @SerializedName("billingschemes")
    val billingSchemes: List<BillingSchemeOption> = emptyList()
) {
    data class BillingSchemeOption(
        @SerializedName("id")
        val id: ApiBillingScheme? = null,
        @SerializedName("billingschemeid")
        val billingSchemeId: Long = 0L,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("requiresaddress")
        val requiresAddress: Boolean = false,
        @SerializedName("supportssaveonfile")
        val supportsSaveOnFile: Boolean = false
    )
}
