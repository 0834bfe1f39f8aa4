/*
 * The activity base casts its component to this type and calls injectActivity once.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

public interface AddCreditCardInjector {
  void injectActivity(AddCreditCardActivity activity);
}
