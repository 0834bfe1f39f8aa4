/*
 * Declares the single call that fills a FiServAddCreditCardActivity's injected fields.
 */
package com.seltatix.apps.stock.views.fiserv;

public interface FiServAddCreditCardInjector {
  void inject(FiServAddCreditCardActivity fiServAddCreditCardActivity);
}
