/*
 * Converts a selected payment option and the user's details into a single-payment basket
 * submission request, and converts a basket submission response into a RecentOrder model. The four
 * internal functions are thin entry points that delegate to private builders. createPaymentRequest
 * constructs the request with a user type and a billing method derived from the option, then runs
 * applyUserInfo and then applyPaymentOption on it. The checks in applyPaymentOption depend on
 * billingMethod having been set from toApiBillingMethod beforehand. On the response side, fields
 * are copied across and null lists are replaced by empty ones.
 */
package app.order.submit

import android.telephony.PhoneNumberUtils
import app.basket.BasketSubmissionResponse
import app.basket.OloOrderOptions
import logging.Logger
import app.drabelio.request.BasketSubmitSinglePaymentRequest
import basket.UserInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.olo.extensions.api.BillingScheme
import com.seltatix.sdk.drabelio.olo.extensions.api.CreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.FiServPaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.FiServVaultedCardPaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.GiftCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.GooglePayOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PayInStoreOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PayPalOption
import com.seltatix.sdk.drabelio.olo.extensions.api.VenmoOption
import com.seltatix.sdk.drabelio.olo.extensions.api.SavedBillingAccount
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingMethod
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingScheme
import com.seltatix.sdk.drabelio.olo.extensions.network.requests.UserType

internal fun PaymentOption.toApiBillingScheme(): ApiBillingScheme = mapBillingScheme()

internal fun buildPaymentRequest(
    userInfo: UserInfo,
    paymentOption: PaymentOption,
    billingScheme: OloOrderOptions.BillingSchemeOption
): BasketSubmitSinglePaymentRequest =
    createPaymentRequest(userInfo, paymentOption, billingScheme)

internal fun buildAccountRequest(userInfo: UserInfo): BasketSubmitSinglePaymentRequest =
    createAccountRequest(userInfo)

internal fun BasketSubmissionResponse.toRecentOrder(): RecentOrder =
    toRecentOrderModel()

/**
 * Each BillingScheme case maps to the ApiBillingScheme case of the same name. Because this when is
 * used as an expression and has no else, a new BillingScheme value needs its own branch here
 * before the code compiles.
 */
private fun PaymentOption.mapBillingScheme(): ApiBillingScheme = when (billingScheme) {
    BillingScheme.CreditCard -> ApiBillingScheme.CreditCard
    BillingScheme.GiftCard -> ApiBillingScheme.GiftCard
    BillingScheme.PayInStore -> ApiBillingScheme.PayInStore
    BillingScheme.PrePaid -> ApiBillingScheme.PrePaid
    BillingScheme.External -> ApiBillingScheme.External
}

/**
 * Fills payment-specific fields on the receiver in place and returns that same request. A check
 * that fails throws IllegalStateException. createPaymentRequest sets billingMethod from
 * toApiBillingMethod, so each check passes only while that mapping agrees with the branch here.
 */
private fun BasketSubmitSinglePaymentRequest.applyPaymentOption(
    paymentOption: PaymentOption,
    billingScheme: OloOrderOptions.BillingSchemeOption
): BasketSubmitSinglePaymentRequest {
    when (paymentOption) {
        is PayPalOption -> {
            check(billingMethod == ApiBillingMethod.Prepaid)
            // The device-data JSON is parsed into DeviceData, and only its correlationId is
            // forwarded, as the deviceData property.
            val gson = Gson()
            val deviceDataJsonObject =
                gson.fromJson(paymentOption.deviceDataJson, DrabeLioOrderPlacer.DeviceData::class.java)
            prepaidDescription = "PayPal Payment"
            // The Fiserv payload identifies PayPal by type, carries the account's token string as
            // tokenid, and adds the payer id.
            fiservPayment = JsonObject().apply {
                addProperty("type", "paypal")
                addProperty("tokenid", paymentOption.payPalAccount.string)
                addProperty("payerId", paymentOption.payPalAccount.payerId)
                addProperty("deviceData", deviceDataJsonObject.correlationId)
            }
        }

        is VenmoOption -> {
            check(billingMethod == ApiBillingMethod.Prepaid)
            prepaidDescription = "Venmo Payment"
            val gson = Gson()
            val deviceDataJsonObject =
                gson.fromJson(paymentOption.deviceDataJson, DrabeLioOrderPlacer.DeviceData::class.java)
            // Venmo sends the same shape as PayPal but without a payer id. The billing address
            // fields were already set when the request was constructed.
            fiservPayment = JsonObject().apply {
                addProperty("type", "venmo")
                addProperty("tokenid", paymentOption.venmoAccount.string)
                addProperty("deviceData", deviceDataJsonObject.correlationId)
            }
        }

        is PayInStoreOption -> {
            check(billingMethod == ApiBillingMethod.Cash)
        }

        is SavedBillingAccount -> {
            check(billingMethod == ApiBillingMethod.BillingAccount)
            // -1 means the account has no stored id to reference
            if (paymentOption.accountId != -1L) {
                billingAccountId = paymentOption.accountId
            }
        }

        is CreditCardOption -> {
            check(billingMethod == ApiBillingMethod.CreditCard)
            val creditCard = paymentOption.creditCard
            cardNumber = creditCard.cardnumber
            cvv = creditCard.cvv
            expiryMonth = creditCard.expirymonth
            expiryYear = creditCard.expiryyear
            zip = creditCard.zip
            // Name and address are only sent when the billing scheme asks for them
            if (billingScheme.requiresAddress) {
                // applyUserInfo has already run, so for a guest these assignments replace the
                // guest's names. takeIf turns a blank card name such as "  " into null, which
                // means a blank card name clears the guest's name rather than keeping it.
                firstName = creditCard.firstName.takeIf { it.isNotBlank() }
                lastName = creditCard.lastName.takeIf { it.isNotBlank() }
                streetAddress = creditCard.address1
                streetAddress2 = creditCard.address2
                city = creditCard.city
                state = creditCard.state
            }
            saveOnFile = creditCard.saveOnFile
            cardNumber = paymentOption.creditCard.cardnumber
            cvv = paymentOption.creditCard.cvv
        }

        is GiftCardOption -> {
            check(billingMethod == ApiBillingMethod.StoredValue)
            val value = paymentOption.storeValue
            // The gift card number and PIN are sent as named billing fields, not as dedicated
            // properties. The scheme id comes from the selected scheme option.
            billingFields = listOf(
                BasketSubmitSinglePaymentRequest.BillingField("number", value.cardNumber),
                BasketSubmitSinglePaymentRequest.BillingField("pin", value.cardPin)
            )
            billingSchemeId = billingScheme.billingSchemeId
            saveOnFile = value.saveOnFile
        }

        is FiServPaymentOption -> {
            // There is no billing-method check here. toApiBillingMethod maps this option to
            // Prepaid, and the payload carries a nonce together with its access token and the
            // vault flag.
            fiservPayment = JsonObject().apply {
                addProperty("type", "nonce")
                addProperty("tokenid", paymentOption.tokenId)
                addProperty("accesstoken", paymentOption.accessToken)
                addProperty("savetovault", paymentOption.saveToVault)
            }
        }

        is FiServVaultedCardPaymentOption -> {
            // A vaulted card is referenced only by its card token. No other card data is sent.
            fiservPayment = JsonObject().apply {
                addProperty("type", "cardtoken")
                addProperty("tokenid", paymentOption.tokenId)
            }
        }

        is GooglePayOption -> {
            check(billingMethod == ApiBillingMethod.Prepaid)
            // The Google Pay token is itself a JSON string. Its protocolVersion, signature and
            // signedMessage are renamed to version, signature and data and nested under
            // paymentData. If a token lacks any of these keys, get returns null and the asString
            // call throws.
            val token = paymentOption.paymentData.paymentMethodToken.token
            val jsonObj = JsonParser().parse(token).asJsonObject
            val protocolVersion = jsonObj.get("protocolVersion").asString
            val signature = jsonObj.get("signature").asString
            val signedMessage = jsonObj.get("signedMessage").asString
            fiservPayment = JsonObject().apply {
                addProperty("type", "googlepay")
                val paymentData = JsonObject().apply {
                    addProperty("version", protocolVersion)
                    addProperty("signature", signature)
                    addProperty("data", signedMessage)
                }
                add("paymentData", paymentData)
            }
            // Only the protocol version is logged. The signature and signed message are left out
            // of the log.
            Logger.d("parsing GPay options protocolVersion = $protocolVersion")
        }

        else -> TODO("Not supported paymentOption = ${paymentOption::class.java}")
    }
    return this
}

/**
 * Guests send first and last name, email and phone. Members send their auth token and phone
 * instead. stripSeparators keeps only the dialable characters, so "(555) 123-4567" becomes
 * "5551234567".
 */
private fun BasketSubmitSinglePaymentRequest.applyUserInfo(userInfo: UserInfo) {
    when (userInfo) {
        is UserInfo.GuestUserInfo -> {
            firstName = userInfo.firstName
            lastName = userInfo.lastName
            emailAddress = userInfo.email
            contactNumber = PhoneNumberUtils.stripSeparators(userInfo.phoneNumber)
        }

        is UserInfo.MemberUserInfo -> {
            authtoken = userInfo.oloToken
            contactNumber = PhoneNumberUtils.stripSeparators(userInfo.phoneNumber)
        }
    }
}

/**
 * Both branches apply user info before payment fields, so fields set by the payment option win
 * wherever the two overlap. The Venmo branch also seeds country, city and state from the Venmo
 * billing address. When that address is absent, the safe calls leave all three null.
 */
private fun createPaymentRequest(
    userInfo: UserInfo,
    paymentOption: PaymentOption,
    billingScheme: OloOrderOptions.BillingSchemeOption
): BasketSubmitSinglePaymentRequest {
    return when (paymentOption) {
        is VenmoOption -> BasketSubmitSinglePaymentRequest(
            userType = userInfo.toUserType(),
            billingMethod = paymentOption.toApiBillingMethod(),
            country = paymentOption.venmoAccount.billingAddress?.countryCodeAlpha2,
            city = paymentOption.venmoAccount.billingAddress?.locality,
            state = paymentOption.venmoAccount.billingAddress?.region
        ).apply {
            applyUserInfo(userInfo)
            applyPaymentOption(paymentOption, billingScheme)
        }

        else -> BasketSubmitSinglePaymentRequest(
            userType = userInfo.toUserType(),
            billingMethod = paymentOption.toApiBillingMethod()
        ).apply {
            applyUserInfo(userInfo)
            applyPaymentOption(paymentOption, billingScheme)
        }
    }
}

/**
 * This request uses the BillingAccount method but never calls applyPaymentOption. As a result, no
 * billingAccountId or other payment field is set by this function.
 */
private fun createAccountRequest(userInfo: UserInfo): BasketSubmitSinglePaymentRequest =
    BasketSubmitSinglePaymentRequest(
        userType = userInfo.toUserType(),
        billingMethod = ApiBillingMethod.BillingAccount
    ).apply {
        applyUserInfo(userInfo)
    }

/**
 * Each payment option type selects the billing method that its applyPaymentOption branch checks
 * for. Fiserv nonce, vaulted card, Google Pay, PayPal and Venmo all map to Prepaid.
 */
private fun PaymentOption.toApiBillingMethod(): ApiBillingMethod = when (this) {
    is FiServPaymentOption -> ApiBillingMethod.Prepaid
    is FiServVaultedCardPaymentOption -> ApiBillingMethod.Prepaid
    is GooglePayOption -> ApiBillingMethod.Prepaid
    is PayPalOption -> ApiBillingMethod.Prepaid
    is VenmoOption -> ApiBillingMethod.Prepaid
    is PayInStoreOption -> ApiBillingMethod.Cash
    is CreditCardOption -> ApiBillingMethod.CreditCard
    is GiftCardOption -> ApiBillingMethod.StoredValue
    is SavedBillingAccount -> ApiBillingMethod.BillingAccount
}

/**
 * A guest becomes UserType.Guest and a member becomes UserType.User. This matches the two branches
 * of applyUserInfo.
 */
private fun UserInfo.toUserType(): UserType = when (this) {
    is UserInfo.GuestUserInfo -> UserType.Guest
    is UserInfo.MemberUserInfo -> UserType.User
}

/**
 * Builds a fresh RecentOrder from the response. Some fields are renamed on the way: subTotal
 * becomes subtotal, salesTax becomes taxes, and vendorExtRef becomes vendorReference.
 */
private fun BasketSubmissionResponse.toRecentOrderModel(): RecentOrder {
    val models: RecentOrder = RecentOrder()
    models.orderId = id
    models.oloId = oloId
    models.status = status
    models.arrivalStatus = arrivalStatus
    // A null products, unavailableProducts, fees or customFields list becomes an empty list. The
    // model's lists are therefore never null after this function.
    models.orderProducts = (products ?: emptyList())
        .map { it.toOrderProduct() }
    models.unavailableProducts = (unavailableProducts ?: emptyList())
        .map { it.toOrderProduct() }
    // Only the description, note and amount of each fee are copied.
    models.orderFees = (fees ?: emptyList())
        .map { order ->
            OrderFee(order.description, order.note, order.amount)
        }
    models.customFields = (customFields ?: emptyList())
        .map { field ->
            BasketCustomField(
                field.id,
                field.isRequired,
                field.label,
                field.scope,
                field.validationRegex,
                field.value
            )
        }
    models.subtotal = this.subTotal
    models.taxes = this.salesTax
    models.total = this.total
    models.discount = this.discount
    models.tip = this.tip
    models.orderRef = this.orderRef
    models.timePlaced = this.timePlaced
    models.readyTime = this.readyTime
    models.timeMode = this.timeMode
    models.deliveryMode = this.deliveryMode
    models.vendorId = this.vendorId
    models.vendorName = this.vendorName
    models.vendorReference = this.vendorExtRef
    models.isEditable = this.isEditable
    // A missing delivery address stays null. Only a present address is converted.
    models.deliveryAddress = this.deliveryAddress?.toParcelDeliveryAddress()
    // A null hand-off charge is stored as 0.0, so callers cannot tell a missing charge from a zero
    // charge.
    models.customerHandOffCharge = this.customerHandOffCharge ?: 0.0

    return models
}

private fun BasketSubmissionResponse.DeliveryAddress.toParcelDeliveryAddress(): ParcelDeliveryAddress {
    // The arguments are passed by position, so their order must match the ParcelDeliveryAddress
    // constructor parameters exactly.
    return ParcelDeliveryAddress(
        id,
        building,
        streetAddress,
        city,
        zipcode,
        phoneNumber,
        specialInstructions
    )
}

private fun BasketSubmissionResponse.Product.toOrderProduct(): OrderProduct {
    val orderProduct = OrderProduct()
    orderProduct.setName(name)
    orderProduct.quantity = quantity
    orderProduct.specialInstructions = specialInstructions
    orderProduct.totalCost = totalCost
    // A null choices list yields an empty list. Each choice copies only its name and quantity into
    // a new OrderChoice.
    orderProduct.choices = (choices ?: emptyList()).map { choice ->
        OrderChoice().apply {
            name = choice.name
            quantity = choice.quantity
        }
    }
    return orderProduct
}
