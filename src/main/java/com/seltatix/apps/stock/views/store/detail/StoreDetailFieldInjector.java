package com.seltatix.apps.stock.views.store.detail;

import app.map.MapViewProvider;

/**
 * Stores the shared MapViewProvider in the fragment's mapViewFactory field.
 */
public final class StoreDetailFieldInjector {
  public static void injectDependency(StoreDetailFragment instance, MapViewProvider dependency) {
    instance.mapViewFactory = dependency;
  }
}
