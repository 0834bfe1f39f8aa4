/*
 * Immutable value holder for nine descriptive fields about an app build and install, all set once
 * by the constructor and read directly through public final fields; there is no behavior or
 * validation, so every value, including null strings, is stored exactly as given.
 */
package app.report;

import com.google.firebase.crashlytics.internal.common.DeliveryMechanism;

public class SessionInfo {
    public final String buildId;
    public final String versionName;
    public final String installId;
    public final String displayVersion;
    /**
     * Typed by the Crashlytics DeliveryMechanism enum rather than by a string.
     */
    public final DeliveryMechanism installer;
    public final String platform;
    public final String appName;
    public final String bundleId;
    public final int sdkVersion;

    public SessionInfo(String buildId, String versionName, String installId, String displayVersion,
                       DeliveryMechanism installer, String platform, String appName, String bundleId, int sdkVersion) {
        this.buildId        = buildId;
        this.versionName    = versionName;
        this.installId      = installId;
        this.displayVersion = displayVersion;
        this.installer      = installer;
        this.platform       = platform;
        this.appName        = appName;
        this.bundleId       = bundleId;
        this.sdkVersion     = sdkVersion;
    }
}
