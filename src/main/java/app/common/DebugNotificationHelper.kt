/*
 * Registers the debug notification channel on Android O and later, taking its id, name and
 * description from string resources. Older versions have no channels, so the call does nothing
 * there. Calling it again with the same id updates the existing channel instead of adding another.
 */
package app.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.zipscene.mobile.sns.R
import kotlin.jvm.JvmStatic

object DebugNotificationHelper {
    @JvmStatic
    fun ensureDebugChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDebugChannel(context)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createDebugChannel(context: Context) {
        val channelName = context.getString(R.string.debugChannelName)
        val channelDescription = context.getString(R.string.debugChannelDescription)
        val channel =
            NotificationChannel(
                context.getString(R.string.debugChannelId),
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        channel.description = channelDescription
        val service = context.getSystemService(NotificationManager::class.java)
        service.createNotificationChannel(channel)
    }
}
