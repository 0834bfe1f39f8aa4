package app.basket

import t9.c_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 * Non-null numbers default to 0.0 or 0L, so an absent total, tip or tax reads the same as a real
 * zero. Only totaldonations, customerHandOffCharge, billingAccountId, billingAccountIds and
 * deliveryAddress default to null, so only these show when a value was never set. The products,
 * unavailableProducts, fees and customFields lists start empty but are typed nullable, so callers
 * still need a null check before iterating.
 */
data class BasketSubmissionResponse(
    @c_2("id")
    var id: String = "",
    @c_2("oloid")
    var oloId: String = "",
    @c_2("status")
    var status: String = "",
    @c_2("arrivalstatus")
    var arrivalStatus: String = "",
    @c_2("contextualpricing")
    var contextualPricing: ContextualPricing = ContextualPricing(),
    @c_2("deliverymode")
    var deliveryMode: String = "",
    @c_2("discount")
    var discount: Double = 0.0,
    @c_2("discounts")
    var discounts: List<Any> = emptyList(),
    @c_2("donations")
    var donations: List<Any> = emptyList(),
    @c_2("hasolopass")
    var hasOloPass: Boolean = false,
    @c_2("iseditable")
    var isEditable: Boolean = false,
    @c_2("mode")
    var mode: String = "",
    @c_2("orderref")
    var orderRef: String = "",
    @c_2("products")
    var products: List<Product>? = emptyList(),
    @c_2("unavailableproducts")
    var unavailableProducts: List<Product>? = emptyList(),
    @c_2("fees")
    var fees: List<Fee>? = emptyList(),
    @c_2("customfields")
    var customFields: List<CustomField>? = emptyList(),
    @c_2("readytime")
    var readyTime: String = "",
    @c_2("salestax")
    var salesTax: Double = 0.0,
    @c_2("subtotal")
    var subTotal: Double = 0.0,
    @c_2("taxes")
    var taxes: List<Any> = emptyList(),
    @c_2("timemode")
    var timeMode: String = "",
    @c_2("timeplaced")
    var timePlaced: String = "",
    @c_2("tip")
    var tip: Double = 0.0,
    @c_2("total")
    var total: Double = 0.0,
    @c_2("totalfees")
    var totalfees: Double = 0.0,
    @c_2("vendorextref")
    var vendorExtRef: String = "",
    @c_2("vendorid")
    var vendorId: Long = 0L,
    @c_2("vendorname")
    var vendorName: String = "",
    @c_2("posreferenceresponse")
    var posReferenceResponse: String = "",
    @c_2("deliveryaddress")
    var deliveryAddress: DeliveryAddress? = null,
    @c_2("totaldonations")
    var totaldonations: Double? = null,
    @c_2("customerhandoffcharge")
    var customerHandOffCharge: Double? = null,
    @c_2("billingaccountid")
    var billingAccountId: String? = null,
    @c_2("billingaccountids")
    var billingAccountIds: List<String>? = null
) {
    // Unlike the outer class, the nested types use val, so change a field with copy().
    data class DeliveryAddress(
        @c_2("id")
        val id: Long = 0L,
        @c_2("building")
        val building: String = "",
        @c_2("city")
        val city: String = "",
        @c_2("phonenumber")
        val phoneNumber: String = "",
        @c_2("specialinstructions")
        val specialInstructions: String = "",
        @c_2("streetaddress")
        val streetAddress: String = "",
        @c_2("zipcode")
        val zipcode: String = "",
        @c_2("isdefault")
        val isDefault: Boolean = false
    )

    data class ContextualPricing(
        @c_2("isposvalidated")
        val isPosValidated: Boolean = false,
        @c_2("issyndicated")
        val isSyndicated: Boolean = false
    )

    data class Fee(
        @c_2("amount")
        val amount: Double = 0.0,
        @c_2("description")
        val description: String = "",
        @c_2("note")
        val note: String? = null
    )

    data class CustomField(
        @c_2("id")
        val id: Long = 0L,
        @c_2("isrequired")
        val isRequired: Boolean = false,
        @c_2("label")
        val label: String = "",
        @c_2("scope")
        val scope: String = "",
        @c_2("validationregex")
        val validationRegex: String = "",
        @c_2("value")
        val value: String = ""
    )

    // choices defaults to null, not an empty list, so handle null before iterating.
    data class Product(
        @c_2("name")
        val name: String = "",
        @c_2("choices")
        val choices: List<Choice>? = null,
        @c_2("custompassthroughdata")
        val customPassThroughData: String = "",
        @c_2("specialinstructions")
        val specialInstructions: String = "",
        @c_2("quantity")
        val quantity: Int = 0,
        @c_2("totalcost")
        val totalCost: Double = 0.0
    ) {

        data class Choice(
            @c_2("name")
            val name: String = "",
            @c_2("quantity")
            val quantity: Int = 0
        )
    }

}
