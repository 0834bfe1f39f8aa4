/*
 * Static helpers that set a view's spoken content description from a string resource or a plain
 * string, and mark headings for screen readers; a null view, or a null context where one is taken,
 * makes a call do nothing.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.res.StringIds;

public class AccessibilityUtils {
    public static void setContentDescriptionFromRes(Context context, View view, int resId) {
        // The one-element array is a non-null args value, so the formatted getString branch runs
        // with a single null argument.
        setContentDescriptionFormatted(context, view, resId, new Object[]{null});
    }

    public static void setContentDescriptionFormatted(Context context, View view, int formatId, Object... args) {
        if (context == null || view == null) {
            return;
        }

        if (args == null) {
            view.setContentDescription(context.getString(formatId));
        }
        else {
            view.setContentDescription(context.getString(formatId, args));
        }
    }

    public static void setContentDescriptionText(View view, String value) {
        // A null or empty value leaves whatever description the view already had.
        if (view == null || TextUtils.isEmpty(value)) {
            return;
        }

        view.setContentDescription(value);
    }

    public static void setHeadingContentDescription(Context context, View headingView, String value) {
        if (context == null || headingView == null) {
            return;
        }

        // From API 28 the view itself is flagged as a heading; older versions append the localized
        // heading word to the spoken text instead.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            headingView.setAccessibilityHeading(true);
            setContentDescriptionText(headingView, value);
        }
        else {
            setContentDescriptionText(headingView, String.format("%s %s", value, context.getString(StringIds.heading)));
        }
    }
}
