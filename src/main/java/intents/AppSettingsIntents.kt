package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Intents into the system settings of this app, where the user grants or revokes its permissions
 * and notifications.
 */
object AppSettingsIntents {

    /** Opens this app's details page in the system settings. */
    @JvmStatic
    fun create(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
