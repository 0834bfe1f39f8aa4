/*
 * Declares the single method through which the component injects a ManagePaymentMethodsFragment.
 */
package com.seltatix.apps.stock.views.payments;

public interface ManagePaymentMethodsFragmentInjector {
    void inject(ManagePaymentMethodsFragment fragment);
}
