/*
 * Static helpers that read an activity's launch extras and start activities, adding the single-top
 * and clear-top flags whenever a target class is given.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {
    /**
     * Never returns null: a missing intent or missing extras both yield a new empty Bundle, so
     * callers can read keys without checks.
     */
    public static Bundle getExtrasOrEmpty(Activity activity) {
        Bundle extras = null;
        Intent intent = activity.getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }

        if (extras == null) {
            extras = new Bundle();
        }

        return extras;
    }

    public static void startActivity(Context context, Class target) {
        // Passes null extras, so the target starts with only the two flags and no extras.
        startActivityWithExtras(context, target, (Bundle)null);
    }

    public static void startActivityWithExtras(Context context, Class targetActivity, Bundle extras) {
        Intent intent = new Intent(context, targetActivity);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(603979776);
        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
    }

    public static void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
