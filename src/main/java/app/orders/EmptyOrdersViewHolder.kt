/*
 * Shows the placeholder row for an empty favorite-orders list. It picks the row's text and its
 * single call-to-action once, at construction, based on whether the user is signed in. The
 * companion factory inflates the row binding into the parent without attaching it, and the init
 * block fills the EmptyStateView.
 */
package app.orders

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R
import model.Screen
import ui.binding.RowNoFavoriteOrdersBinding

class EmptyOrdersViewHolder(binding: RowNoFavoriteOrdersBinding,
                            isUserAuthenticated: Boolean) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        @JvmStatic
        fun inflateViewHolder(parent: ViewGroup, isUserAuthenticated: Boolean): EmptyOrdersViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RowNoFavoriteOrdersBinding.inflate(inflater,
                    parent,
                    false)
            return EmptyOrdersViewHolder(binding, isUserAuthenticated)
        }
    }

    /**
     * Runs only once per holder, so a change in sign-in state shows up only in holders created
     * afterwards.
     */
    init {
        with(binding) {
            val context = root.context
            if (isUserAuthenticated) {
                emptyState.setDescription(context.getString(R.string.no_favorites_description_logged_user))
                // Switches the dashboard's bottom navigation to the order tab; if the context is
                // not a DashboardActivity, the tap does nothing.
                emptyState.setPrimaryCta(EmptyStateView.CtaData(context.getString(R.string.no_recent_order_start_order_cta)) {
                    (context as? DashboardActivity)?.binding?.dashboardBottomNavigationBar?.setSelectedItemId(R.id.nav_dashboard_order)
                })

            } else {
                emptyState.setDescription(context.getString(R.string.no_favorites_description_not_logged_user))
                emptyState.setPrimaryCta(EmptyStateView.CtaData(context.getString(R.string.no_favorites_secondary_cta_text_not_logged_user)) {
                    // Needs the row's context to be an Activity, because the cast throws
                    // otherwise.
                    SignUpActivity.start(context as Activity, Screen.Home)
                })
            }
        }
    }
}
