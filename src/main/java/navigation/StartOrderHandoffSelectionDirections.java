/*
 * Wraps one navigation action id from the generated resource class in an ActionOnlyNavDirections.
 * That object carries no arguments and is ready to hand to a NavController.
 */
package navigation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zipscene.mobile.sns.R;

public class StartOrderHandoffSelectionDirections {
    @SuppressWarnings("unused")
    @NonNull
    public static NavDirections toStartOrderTimeSelection() {
        return new ActionOnlyNavDirections(R.id.action_navStartOrderHandoffSelection_to_nav_start_order_time_selection);
    }
}
