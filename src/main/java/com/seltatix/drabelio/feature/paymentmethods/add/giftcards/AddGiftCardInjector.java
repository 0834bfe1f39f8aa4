/*
 * The activity base casts its component to this type and calls injectActivity once.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

public interface AddGiftCardInjector {
  void injectActivity(AddGiftCardActivity activity);
}
