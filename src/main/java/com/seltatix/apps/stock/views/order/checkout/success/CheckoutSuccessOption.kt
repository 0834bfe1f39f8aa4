/*
 * Lists two checkout-success choices; being private, it is usable only inside this file.
 */
package com.seltatix.apps.stock.views.order.checkout.success

private enum class CheckoutSuccessOption {
    OnMyWay,
    CompleteOrderAndCallStore,
}
