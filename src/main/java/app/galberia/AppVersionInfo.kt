package app.galberia

/** The app's id and version as the loyalty client's User-Agent reports them. */
data class AppVersionInfo(
    val packageName: String,
    val versionName: String,
    val versionCode: String,
)
