/*
 * Places an order for a basket through the ordering API, choosing a path by how many payment
 * options the caller passes. With no option, only account data is sent, and only when total plus
 * tip is zero. With one option, the option is first matched against the billing schemes the API
 * reports for the basket, then a payment request is sent. Both submitting paths turn the API
 * response into a RecentOrder.
 */
package app.order.submit

import api.NomNomOloApi
import basket.BasketRepository
import basket.UserInfo
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption
import com.google.gson.annotations.SerializedName

class DrabeLioOrderPlacer(private val drabeLioAPI: NomNomOloApi) : BasketRepository {


    override suspend fun submitBasket(
        basket: Basket,
        userInfo: UserInfo,
        extraHeaders: Map<String, String>,
        vararg paymentOptions: PaymentOption
    ): RecentOrder {
        // The tip is added so that a zero-total basket with a tip still needs payment: total 0.0
        // plus tip 2.0 gives 2.0, so the empty-options branch throws.
        val total = basket.total + basket.tip
        return if (paymentOptions.isEmpty()) {
            // An order without payment options is only accepted when there is nothing to pay
            if (total != 0.0) {
                throw IllegalArgumentException("paymentOptions could not be empty. For PayInStore use PayInStoreOption class.")
            }
            submitPayInStore(basket,userInfo,extraHeaders)
        } else if (paymentOptions.size == 1) {
            submitWithPayment(basket,userInfo,extraHeaders,paymentOptions[0])
        } else {
           rejectMultiplePayments(basket,userInfo,extraHeaders,paymentOptions.toList())

        }
    }

    private suspend fun submitPayInStore(
        basket: Basket,
        userInfo: UserInfo,
        headers: Map<String, String>
    ): RecentOrder {
        val basketId: String = basket.basketId
        val request = buildAccountRequest(userInfo)
        // Uses the same submit call as the paid path, but the request holds only data built from
        // userInfo.
        return drabeLioAPI.submitSinglePayment(basketId, headers, request).toRecentOrder()
    }

    private suspend fun submitWithPayment(
        basket: Basket,
        userInfo: UserInfo,
       headers: Map<String, String>,
        payment: PaymentOption
    ): RecentOrder {
        val basketId: String = basket.basketId
        // Options are fetched on each submission, so the scheme is checked against what the API
        // reports for this basket.
        val options = drabeLioAPI.getOloOrderOptions(basketId)
        // The scheme id comes from the payment option itself. If nothing matches, this throws
        // before anything is submitted.
        val billingScheme =
            options.billingSchemes.find { it.id == payment.toApiBillingScheme() } ?: throw IllegalArgumentException ("Billing scheme = ${payment.toApiBillingScheme()} for the payment = ${payment::class.java} is not supported.")
        val request = buildPaymentRequest(userInfo, payment, billingScheme)
        return drabeLioAPI.submitSinglePayment(basketId, headers, request).toRecentOrder()
    }

    private fun rejectMultiplePayments(
        basket: Basket,
        userInfo: UserInfo,
        headers: Map<String, String>,
        payments: List<PaymentOption>
    ): RecentOrder {
        throw IllegalArgumentException ( "Current implementation do not support more than one payment option." +
                "Please add following API https://developer.olo.com/docs/load/ordering-api#operation/SubmitOrderwithMultiplePayments" +
                "to the DrabeLioOLOApi and implement it's support the same as for single payment.")
    }

    data class DeviceData(
        @SerializedName("correlation_id") val correlationId:String
    )
}
