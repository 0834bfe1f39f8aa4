package com.seltatix.apps.stock.views.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Returns the key for {@link StoreViewModel}: its class name, which the view model map is keyed by. */
public final class StoreViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Plain string the compiler does not check; renaming or moving StoreViewModel needs this updated.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.store.StoreViewModel");
  }
}
