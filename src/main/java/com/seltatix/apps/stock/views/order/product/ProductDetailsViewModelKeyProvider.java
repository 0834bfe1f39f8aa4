/*
 * Dagger factory supplying ProductDetailsViewModelName's class name, checked through
 * checkNotNullFromProvides so a null fails at once.
 */
package com.seltatix.apps.stock.views.order.product;

public final class ProductDetailsViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProductDetailsViewModelName.getClassName());
  }
}
