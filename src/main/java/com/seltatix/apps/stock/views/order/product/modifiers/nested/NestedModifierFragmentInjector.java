/*
 * Injection hook that the Hilt nested-modifier base fragment casts its generated component to.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

public interface NestedModifierFragmentInjector {
  void inject(NestedModifierFragment nestedModifierFragment);
}
