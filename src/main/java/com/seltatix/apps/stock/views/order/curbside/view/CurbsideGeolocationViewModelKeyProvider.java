/*
 * Dagger factory that supplies the curbside geolocation view model's key string. get and the
 * static method both return its class name, which checkNotNullFromProvides rejects if null.
 */
package com.seltatix.apps.stock.views.order.curbside.view;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CurbsideGeolocationViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CurbsideGeolocationViewModelName.getViewModelClassName());
    }
}
