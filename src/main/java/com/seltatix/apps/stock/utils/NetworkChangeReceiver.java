/*
 * Broadcast receiver that logs whether the network is connected each time it fires. Only when
 * connected does it ask DataRefresher to reload all data, passing false.
 */
package com.seltatix.apps.stock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.DataRefresher;

import timber.log.Timber;

import app.common.AppUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = AppUtils.isNetworkConnected(context);
        Timber.tag("NetworkChangeReceiver")
                .i("IsConnected: %s", isConnected);

        // Connectivity is back: refresh the data
        if (isConnected) {
            DataRefresher.INSTANCE.refreshAllData(false);
        }
    }
}
