package com.seltatix.apps.stock.views.store.detail;

/**
 * Entry point through which the fragment component injects StoreDetailFragment.
 */
public interface StoreDetailInjector {
  void inject(StoreDetailFragment fragment);
}
