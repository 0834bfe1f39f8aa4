/*
 * Maps toolkit string names to the app's string resource ids, so toolkit views take their store
 * distance and action texts from the app's resources.
 */
package toolkit;

import com.zipscene.mobile.sns.R;

/** Strings of the toolkit views. */
public final class ToolkitStrings {
    public static final int distance_to_store = R.string.distance_to_store;
    public static final int distance_to_store_with_schedule = R.string.distance_to_store_with_schedule;
    public static final int distance_to_store_nolocation = R.string.distance_to_store_nolocation;
    public static final int actionText = R.string.toolkit_action_text;

    private ToolkitStrings() {
    }
}
