/*
 * Declares the single call that fills an AccountHistoryFragment's injected fields.
 */
package com.seltatix.apps.stock.views.history;

public interface AccountHistoryFragmentInjector {
  void inject(AccountHistoryFragment accountHistoryFragment);
}
