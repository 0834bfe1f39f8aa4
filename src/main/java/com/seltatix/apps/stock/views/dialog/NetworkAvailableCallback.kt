/*
 * Network callback that finishes the given FullScreenAlertActivity when a network becomes
 * available.
 */
package com.seltatix.apps.stock.views.dialog

import android.net.ConnectivityManager
import android.net.Network

class NetworkAvailableCallback(
    private val activity: FullScreenAlertActivity
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        activity.finish()
    }
}
