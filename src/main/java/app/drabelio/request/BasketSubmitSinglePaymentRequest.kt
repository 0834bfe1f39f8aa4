/*
 * Describes the JSON body for submitting a basket paid by a single billing method, shaped for
 * Gson. Each property carries a @SerializedName that gives its lowercase wire key. The two nested
 * classes give the shape of the billingfields list entries and the receivinguser object.
 */
package app.drabelio.request

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingMethod
import com.seltatix.sdk.drabelio.olo.extensions.network.requests.UserType

/**
 * Only billingMethod and userType must be passed in. Every other property is a var with a default,
 * so a caller can build the request with those two and fill in the rest afterwards. guestOptIn is
 * a non-null Boolean that defaults to false, so it always holds a value, while saveOnFile may stay
 * null. customData is typed List<Any>, so Gson writes each element by its runtime type.
 * fiservPayment is a JsonObject tree that is written as it stands.
 */
data class BasketSubmitSinglePaymentRequest(
    @SerializedName("authtoken")
    var authtoken: String? = null,
    @SerializedName("billingmethod")
    val billingMethod: ApiBillingMethod,
    @SerializedName("usertype")
    val userType: UserType,
    @SerializedName("billingaccountid")
    var billingAccountId: Long? = null,
    @SerializedName("billingfields")
    var billingFields: List<BillingField>? = null,
    @SerializedName("billingschemeid")
    var billingSchemeId: Long? = null,
    @SerializedName("cardlastfour")
    var cardLastFour: String? = null,
    @SerializedName("cardnumber")
    var cardNumber: String? = null,
    @SerializedName("cardtype")
    var cardType: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("contactnumber")
    var contactNumber: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("customdata")
    var customData: List<Any>? = null,
    @SerializedName("cvv")
    var cvv: String? = null,
    @SerializedName("emailaddress")
    var emailAddress: String? = null,
    @SerializedName("expirymonth")
    var expiryMonth: String? = null,
    @SerializedName("expiryyear")
    var expiryYear: String? = null,
    @SerializedName("firstname")
    var firstName: String? = null,
    @SerializedName("guestoptin")
    var guestOptIn: Boolean = false,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("orderref")
    var orderRef: String? = null,
    @SerializedName("prepaiddescription")
    var prepaidDescription: String? = null,
    @SerializedName("prepaidtransactionid")
    var prepaidTransactionId: String? = null,
    @SerializedName("receivinguser")
    var receivingUser: ReceivingUser? = null,
    @SerializedName("reference")
    var reference: String? = null,
    @SerializedName("saveonfile")
    var saveOnFile: Boolean? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("streetaddress")
    var streetAddress: String? = null,
    @SerializedName("streetaddress2")
    var streetAddress2: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("zip")
    var zip: String? = null,
    @SerializedName("fiservpayment")
    var fiservPayment: JsonObject? = null
) {
    // One name/value pair in the billingfields list. Both fields default to empty strings, so
    // Kotlin also generates a no-argument constructor that Gson can use.
    data class BillingField(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("value")
        val value: String = ""
    )

    // Contact details written under the receivinguser key. All four fields default to empty
    // strings, so the object can be created without giving any of them.
    data class ReceivingUser(
        @SerializedName("contactnumber")
        val contactNumber: String = "",
        @SerializedName("emailaddress")
        val emailAddress: String = "",
        @SerializedName("firstname")
        val firstName: String = "",
        @SerializedName("lastname")
        val lastName: String = ""
    )
}
