package paymentmethod

import java.io.Serializable

/**
 * A saved payment method (credit card or gift card). Serializable because
 * AddPaymentMethodResult carries it through a Parcel with writeSerializable.
 */
interface PaymentMethod : Serializable
