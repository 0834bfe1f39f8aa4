package com.seltatix.drabelio.feature.loyalty.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Returns the key for {@link AppLoyaltyViewModel}: its class name, which the view model map is keyed by. */
public final class AppLoyaltyViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Plain string the compiler does not check; renaming or moving AppLoyaltyViewModel needs this updated.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel");
  }
}
