/*
 * Injection hook that the Hilt base fragment casts its generated component to.
 */
package com.seltatix.apps.stock.views.order.product;

public interface ProductDetailsFragmentInjector {
  void inject(ProductDetailsFragment productDetailsFragment);
}
