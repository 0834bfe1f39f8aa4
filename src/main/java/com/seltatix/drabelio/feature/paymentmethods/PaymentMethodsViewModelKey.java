package com.seltatix.drabelio.feature.paymentmethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Returns the key for {@link PaymentMethodsViewModel}: its class name, which the view model map is keyed by. */
public final class PaymentMethodsViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Plain string the compiler does not check; renaming or moving PaymentMethodsViewModel needs this updated.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.seltatix.drabelio.feature.paymentmethods.PaymentMethodsViewModel");
  }
}
