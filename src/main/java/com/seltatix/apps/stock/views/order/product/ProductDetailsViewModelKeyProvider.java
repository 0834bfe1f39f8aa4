package com.seltatix.apps.stock.views.order.product;

public final class ProductDetailsViewModelKeyProvider implements bj.a_2 {
  public static String getViewModelKey() {
    // The key is derived from the class-name string, not from a class reference.
    return ni.d_2.d(ProductDetailsViewModelName.getClassName());
  }
}
