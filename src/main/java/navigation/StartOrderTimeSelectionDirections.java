/*
 * Returns directions for one argument-free navigation action, built from its resource id, for a
 * NavController to follow.
 */
package navigation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zipscene.mobile.sns.R;

public class StartOrderTimeSelectionDirections {
    @NonNull
    public static NavDirections toMenu() {
        return new ActionOnlyNavDirections(R.id.action_navStartOrderTimeSelection_to_nav_menu);
    }
}
