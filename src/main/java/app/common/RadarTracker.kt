/*
 * Decides whether trip tracking should run, based on notification state and location permissions,
 * and then starts or stops TrackingManager. syncTracking keeps no state of its own, so it can be
 * called repeatedly and re-reads the current settings each time. Notifications take priority: if
 * they are off, tracking stops even when location is granted.
 */
package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationManagerCompat
import com.seltatix.apps.stock.DrabeLioApplication
import logging.Logger
import trips.TrackingManager

object RadarTracker {

    private fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    fun syncTracking(context: Context) {
        // Both the system notification setting, read through the application context, and the
        // app's own push flag must be on.
        val isNotificationEnabled =
                NotificationManagerCompat.from(DrabeLioApplication.application).areNotificationsEnabled()
                        && DrabeLioApplication.isPushEnabled
        // Fine and coarse location must both be granted. Either one alone falls through to the
        // stop branch.
        val hasForeground =
            hasPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) &&
                    hasPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )

        when {
            !isNotificationEnabled -> {
                Logger.log("Radar GT | Notifications Disabled -> Stop Tracking"); TrackingManager.stopTracking()
            }

            hasForeground -> {
                Logger.log("Radar GT | Start tracking with foreground permission when app is started"); TrackingManager.startTracking()
            }

            else -> {
                Logger.log("Radar GT | Location Permissions Disabled -> Stop Tracking"); TrackingManager.stopTracking()
            }
        }
    }
}
