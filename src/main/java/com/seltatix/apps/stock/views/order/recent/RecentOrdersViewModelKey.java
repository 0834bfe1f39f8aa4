/*
 * Supplies, as a Dagger factory, the RecentOrdersViewModel class name string used as a key. getKey
 * throws instead of returning null if the name source yields null.
 */
package com.seltatix.apps.stock.views.order.recent;

import dagger.internal.Preconditions;

/** Returns Key for {@link RecentOrdersViewModel} */
public final class RecentOrdersViewModelKey implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(RecentOrdersViewModelName.getViewModelClassName());
    }
}
