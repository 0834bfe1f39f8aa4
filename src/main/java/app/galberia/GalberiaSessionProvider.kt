package app.galberia

import android.content.Context
import java.util.UUID

/** The install's loyalty session: a device id made once and kept in SharedPreferences. */
data class GalberiaSession(val deviceId: String)

object GalberiaSessionProvider {
    private const val PREFS = "galberia_session"
    private const val KEY_DEVICE_ID = "device_id"

    @JvmStatic
    fun getSession(context: Context): GalberiaSession {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val deviceId = prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
        return GalberiaSession(deviceId)
    }
}
