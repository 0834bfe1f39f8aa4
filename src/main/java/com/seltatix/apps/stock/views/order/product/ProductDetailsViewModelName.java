/*
 * Holds the ProductDetailsViewModel class name as a constant string.
 */
package com.seltatix.apps.stock.views.order.product;

public final class ProductDetailsViewModelName {
  public static String getClassName() {
    return "com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel";
  }
}
