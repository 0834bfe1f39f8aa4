/*
 * Injection entry point HiltCheckoutFragment casts the generated component to.
 */
package com.seltatix.apps.stock.views.order.checkout;

public interface CheckoutFragmentInjector {
  void injectFragment(CheckoutFragment fragment);
}
