package galberia

import android.content.Context
import android.os.Build
import app.galberia.AppVersionInfo

/**
 * The User-Agent the loyalty client sends: app id and version, then the device's OS and model.
 */
class UserAgentInfo private constructor(private val userAgent: String) {
    fun userAgent(): String = userAgent

    companion object {
        @JvmStatic
        fun create(context: Context, appVersionInfo: AppVersionInfo): UserAgentInfo = UserAgentInfo(
            "${appVersionInfo.packageName}/${appVersionInfo.versionName} (${appVersionInfo.versionCode}; " +
                "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
        )
    }
}
