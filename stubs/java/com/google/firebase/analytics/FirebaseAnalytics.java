// Stand-in for Firebase Analytics, which the registry here does not serve (no firebase-analytics version resolves); events stay local.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Nothing is sent anywhere: there is no analytics service to reach. */
    public void logEvent(String name, Bundle params) {
    }

    public void resetAnalyticsData() {
    }
}
