package app.drabelio.request

import com.google.gson.n_2
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingMethod
import com.seltatix.sdk.drabelio.olo.extensions.network.requests.UserType
import t9.c_2

/**
 * Only billingMethod and userType lack defaults, so every request must name both. The rest are
 * optional vars that can be set after construction. guestOptIn is the one non-nullable flag and
 * defaults to false, while saveOnFile stays null until set, so "not chosen" stays distinct from
 * false.
 */
data class BasketSubmitSinglePaymentRequest(
    @c_2("authtoken")
    var authtoken: String? = null,
    @c_2("billingmethod")
    val billingMethod: ApiBillingMethod,
    @c_2("usertype")
    val userType: UserType,
    @c_2("billingaccountid")
    var billingAccountId: Long? = null,
    @c_2("billingfields")
    var billingFields: List<BillingField>? = null,
    @c_2("billingschemeid")
    var billingSchemeId: Long? = null,
    @c_2("cardlastfour")
    var cardLastFour: String? = null,
    @c_2("cardnumber")
    var cardNumber: String? = null,
    @c_2("cardtype")
    var cardType: String? = null,
    @c_2("city")
    var city: String? = null,
    @c_2("contactnumber")
    var contactNumber: String? = null,
    @c_2("country")
    var country: String? = null,
    @c_2("customdata")
    var customData: List<Any>? = null,
    @c_2("cvv")
    var cvv: String? = null,
    @c_2("emailaddress")
    var emailAddress: String? = null,
    @c_2("expirymonth")
    var expiryMonth: Int? = null,
    @c_2("expiryyear")
    var expiryYear: Int? = null,
    @c_2("firstname")
    var firstName: String? = null,
    @c_2("guestoptin")
    var guestOptIn: Boolean = false,
    @c_2("lastname")
    var lastName: String? = null,
    @c_2("orderref")
    var orderRef: String? = null,
    @c_2("prepaiddescription")
    var prepaidDescription: String? = null,
    @c_2("prepaidtransactionid")
    var prepaidTransactionId: String? = null,
    @c_2("receivinguser")
    var receivingUser: ReceivingUser? = null,
    @c_2("reference")
    var reference: String? = null,
    @c_2("saveonfile")
    var saveOnFile: Boolean? = null,
    @c_2("state")
    var state: String? = null,
    @c_2("streetaddress")
    var streetAddress: String? = null,
    @c_2("streetaddress2")
    var streetAddress2: String? = null,
    @c_2("token")
    var token: String? = null,
    @c_2("zip")
    var zip: String? = null,
    @c_2("fiservpayment")
    var fiServPayment: n_2? = null
) {
    // Both fields default to empty strings, not null, so an entry built without arguments holds
    // empty strings.
    data class BillingField(
        @c_2("name")
        val name: String = "",
        @c_2("value")
        val value: String = ""
    )

    // All four contact fields default to empty strings, never null.
    data class ReceivingUser(
        @c_2("contactnumber")
        val contactNumber: String = "",
        @c_2("emailaddress")
        val emailAddress: String = "",
        @c_2("firstname")
        val firstName: String = "",
        @c_2("lastname")
        val lastName: String = ""
    )
}
