/*
 * Models the JSON body returned when a basket is submitted, for Gson to fill by reflection. Each
 * @SerializedName gives the lowercase wire key, so a Kotlin property can be renamed without
 * changing parsing. The nested types for the delivery address, pricing flags, fees, custom fields
 * and products with their choices are filled in the same pass. Every constructor parameter has a
 * default, so Kotlin emits a no-arg constructor that Gson can call, and keys missing from the JSON
 * keep those defaults.
 */
package app.basket

import com.google.gson.annotations.SerializedName

/**
 * Amounts such as subtotal, tax, tip and total are Doubles. Keys that default to null, such as
 * totaldonations, customerhandoffcharge and the billing account fields, let a caller tell an
 * absent key apart from a zero or empty value. The discounts, donations and taxes lists are typed
 * Any, so their elements are whatever Gson builds for untyped JSON, and callers must cast them.
 */
data class BasketSubmissionResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("oloid")
    var oloId: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("arrivalstatus")
    var arrivalStatus: String = "",
    @SerializedName("contextualpricing")
    var contextualPricing: ContextualPricing = ContextualPricing(),
    @SerializedName("deliverymode")
    var deliveryMode: String = "",
    @SerializedName("discount")
    var discount: Double = 0.0,
    @SerializedName("discounts")
    var discounts: List<Any> = emptyList(),
    @SerializedName("donations")
    var donations: List<Any> = emptyList(),
    @SerializedName("hasolopass")
    var hasOloPass: Boolean = false,
    @SerializedName("iseditable")
    var isEditable: Boolean = false,
    @SerializedName("mode")
    var mode: String = "",
    @SerializedName("orderref")
    var orderRef: String = "",
    @SerializedName("products")
    var products: List<Product>? = emptyList(),
    @SerializedName("unavailableproducts")
    var unavailableProducts: List<Product>? = emptyList(),
    @SerializedName("fees")
    var fees: List<Fee>? = emptyList(),
    @SerializedName("customfields")
    var customFields: List<CustomField>? = emptyList(),
    @SerializedName("readytime")
    var readyTime: String = "",
    @SerializedName("salestax")
    var salesTax: Double = 0.0,
    @SerializedName("subtotal")
    var subTotal: Double = 0.0,
    @SerializedName("taxes")
    var taxes: List<Any> = emptyList(),
    @SerializedName("timemode")
    var timeMode: String = "",
    @SerializedName("timeplaced")
    var timePlaced: String = "",
    @SerializedName("tip")
    var tip: Double = 0.0,
    @SerializedName("total")
    var total: Double = 0.0,
    @SerializedName("totalfees")
    var totalfees: Double = 0.0,
    @SerializedName("vendorextref")
    var vendorExtRef: String = "",
    @SerializedName("vendorid")
    var vendorId: Long = 0L,
    @SerializedName("vendorname")
    var vendorName: String = "",
    @SerializedName("posreferenceresponse")
    var posReferenceResponse: String = "",
    @SerializedName("deliveryaddress")
    var deliveryAddress: DeliveryAddress? = null,
    @SerializedName("totaldonations")
    var totaldonations: Double? = null,
    @SerializedName("customerhandoffcharge")
    var customerHandOffCharge: Double? = null,
    @SerializedName("billingaccountid")
    var billingAccountId: String? = null,
    @SerializedName("billingaccountids")
    var billingAccountIds: List<String>? = null
) {
    // The deliveryaddress property that holds this is null when the key is absent, so callers must
    // null-check it before reading any field.
    data class DeliveryAddress(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("building")
        val building: String = "",
        @SerializedName("city")
        val city: String = "",
        @SerializedName("phonenumber")
        val phoneNumber: String = "",
        @SerializedName("specialinstructions")
        val specialInstructions: String = "",
        @SerializedName("streetaddress")
        val streetAddress: String = "",
        @SerializedName("zipcode")
        val zipcode: String = "",
        @SerializedName("isdefault")
        val isDefault: Boolean = false
    )

    // Both flags default to false, so a response without contextualpricing reads as neither
    // validated nor syndicated.
    data class ContextualPricing(
        @SerializedName("isposvalidated")
        val isPosValidated: Boolean = false,
        @SerializedName("issyndicated")
        val isSyndicated: Boolean = false
    )

    // Only note defaults to null here; a missing amount reads as 0.0, which is indistinguishable
    // from a free fee.
    data class Fee(
        @SerializedName("amount")
        val amount: Double = 0.0,
        @SerializedName("description")
        val description: String = "",
        @SerializedName("note")
        val note: String? = null
    )

    // The validation pattern arrives as plain text and is not compiled or applied by this class.
    data class CustomField(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("isrequired")
        val isRequired: Boolean = false,
        @SerializedName("label")
        val label: String = "",
        @SerializedName("scope")
        val scope: String = "",
        @SerializedName("validationregex")
        val validationRegex: String = "",
        @SerializedName("value")
        val value: String = ""
    )

    // Unlike the basket-level lists, choices defaults to null, so an item with no choices key has
    // a null list rather than an empty one.
    data class Product(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("choices")
        val choices: List<Choice>? = null,
        @SerializedName("custompassthroughdata")
        val customPassThroughData: String = "",
        @SerializedName("specialinstructions")
        val specialInstructions: String = "",
        @SerializedName("quantity")
        val quantity: Int = 0,
        @SerializedName("totalcost")
        val totalCost: Double = 0.0
    ) {

        // A missing quantity reads as 0.
        data class Choice(
            @SerializedName("name")
            val name: String = "",
            @SerializedName("quantity")
            val quantity: Int = 0
        )
    }

}
