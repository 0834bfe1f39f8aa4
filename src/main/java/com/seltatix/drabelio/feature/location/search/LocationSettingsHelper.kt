/*
 * Checks location permissions and offers a dialog that leads the user to this app's system details
 * screen. showSettingsDialog reads its four texts from string resources and passes them to
 * ToolkitDialog on the activity's fragment manager. It gives only the primary button a callback,
 * which calls openAppSettings with the same activity.
 */
package com.seltatix.drabelio.feature.location.search

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.dialogs.ToolkitDialog
import app.theme.isPermissionGranted
import com.zipscene.mobile.sns.R

object LocationSettingsHelper {

    private fun openAppSettings(activity: FragmentActivity) {
        // The "package:" URI with this app's package name points the details screen at this app
        // rather than at a list of apps.
        val settingsIntent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${activity.packageName}"),
        )
        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // The settings screen is started as a new task rather than inside the app's own task.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(settingsIntent)
    }

    /**
     * Returns true only when both coarse and fine location are granted, so coarse access alone
     * still counts as missing.
     */
    fun hasLocationPermission(activity: FragmentActivity): Boolean {
        return activity.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            activity.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun showSettingsDialog(activity: FragmentActivity) {
        val headerText = activity.getString(R.string.go_to_settings_dialog_header)
        val messageText = activity.getString(R.string.go_to_settings_dialog_message)
        val primaryCta = activity.getString(R.string.go_to_settings_dialog_cta)
        val secondaryCta = activity.getString(R.string.go_to_settings_dialog_dismiss)

        val dialogArguments = ToolkitDialog.Arguments(
            headerText = headerText,
            messageText = messageText,
            primaryCtaText = primaryCta,
            secondaryCtaText = secondaryCta,
        )

        // The primary action sends the user to the app's system settings page.
        val dialogActions = ToolkitDialog.Actions(
            onPrimaryCtaClick = { openAppSettings(activity) },
        )

        ToolkitDialog.showWithActions(activity.supportFragmentManager, dialogArguments, dialogActions)
    }
}
