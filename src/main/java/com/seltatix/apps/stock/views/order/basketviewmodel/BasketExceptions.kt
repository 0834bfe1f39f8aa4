package com.seltatix.apps.stock.views.order.basketviewmodel

/** The ordering API refused the promo code (its error 201). */
class InvalidCouponException(cause: Throwable) : Exception(cause.message, cause)

/** Google Pay was chosen but the Google Pay client is not ready to pay on this device. */
class GooglePayUnavailableException : Exception("Google Pay is not available.")
