/*
 * Hook through which a component fills in a CheckoutSuccessFragment's dependencies.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

// Injector used by Hilt
public interface CheckoutSuccessFragmentInjector {
    void injectCheckoutSuccessFragment(CheckoutSuccessFragment checkoutSuccessFragment);
}
