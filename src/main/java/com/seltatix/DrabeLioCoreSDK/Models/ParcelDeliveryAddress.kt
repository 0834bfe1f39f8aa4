package com.seltatix.DrabeLioCoreSDK.Models

import java.io.Serializable

/**
 * The delivery address of a placed order.
 */
data class ParcelDeliveryAddress(
    override val id: Long,
    override val building: String,
    override val streetAddress: String,
    override val city: String,
    override val zipCode: String,
    override val phoneNumber: String,
    override val specialInstructions: String
) : app.model.store.DeliveryAddress, Serializable
