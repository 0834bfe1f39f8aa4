package com.seltatix.drabelio.core.api

/**
 * A way an order reaches the customer; app.delivery2.FulfillmentMode holds the modes.
 */
interface DeliveryMode
