package com.seltatix.apps.stock.views.order.curbside.view;

import app.provider.Provider;

import app.provision.ProvisionChecks;

public final class CurbsideGeolocationViewModelKeyProvider implements Provider {
    /**
     * The view model key is its class name. checkNotNull makes sure the key is never null.
     */
    public static String getViewModelKey() {
        return ProvisionChecks.checkNotNull(CurbsideGeolocationViewModelName.getViewModelClassName());
    }
}
