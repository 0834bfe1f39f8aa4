package com.seltatix.apps.stock.views.store.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Returns the key for {@link StoreDetailViewModel}: its class name, which the view model map is keyed by. */
public final class StoreDetailViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Plain string the compiler does not check; renaming or moving StoreDetailViewModel needs this updated.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.store.detail.StoreDetailViewModel");
  }
}
