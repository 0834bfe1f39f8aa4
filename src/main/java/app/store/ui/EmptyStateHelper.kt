/*
 * Fills an EmptyStateView with the icon, header, description and call-to-action buttons shown when
 * a store list page has nothing to show. The public show functions are thin entry points, each
 * delegating to a private extension function for its page. Favorites and recents pick their
 * description by the current sign-in status and add sign-up and log-in buttons only for guests,
 * while nearby adds a button only when location services are off. None of these functions clears
 * earlier buttons, so callers reset the view first.
 */
package app.store.ui

import android.app.Activity
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R
import model.Screen

fun showFavoritesState(emptyStateView: EmptyStateView, activity: Activity) {
    emptyStateView.populateFavoritesState(activity)
}

fun showNearbyState(
    emptyStateView: EmptyStateView,
    isLocationServicesEnabled: Boolean,
    showLocationServicesDialog: () -> Unit
) {
    emptyStateView.populateNearbyState(isLocationServicesEnabled, showLocationServicesDialog)
}

fun showRecentState(emptyStateView: EmptyStateView, activity: Activity) {
    emptyStateView.populateRecentState(activity)
}

private fun EmptyStateView.populateFavoritesState(activity: Activity) {
    setHeaderIcon(R.drawable.ic_favorite_empty)
    setHeader(resources.getString(R.string.no_store_state_favorite_header))
    // Sign-in status is read when the view is filled, so the same page shows different text to a
    // guest and to a signed-in user.
    setDescription(if (DrabeLioApplication.isUserSignedIn()) {
        resources.getString(R.string.no_store_state_favorite_description)
    } else {
        resources.getString(R.string.no_store_state_favorite_guest_description)
    })
    // Only guests get buttons: the primary one opens sign-up and the secondary one opens log-in,
    // both with the given activity and Screen.Dashboard.
    if (!DrabeLioApplication.isUserSignedIn()) {
        setPrimaryCta(EmptyStateView.CtaData(
            resources.getString(R.string.no_store_state_favorite_guest_primary_cta)
        ) { SignUpActivity.start(activity, Screen.Dashboard) })
        setSecondaryCta(EmptyStateView.CtaData(
            resources.getString(R.string.no_store_state_favorite_guest_secondary_cta)
        ) { LogInActivity.start(activity, Screen.Dashboard) })
    }
}

private fun EmptyStateView.populateNearbyState(
    isLocationServicesEnabled: Boolean,
    showLocationServicesDialog: () -> Unit
) {
    setHeaderIcon(R.drawable.ic_location_red_thin)
    setHeader(resources.getString(R.string.no_store_state_nearby_header))
    setDescription(resources.getString(R.string.no_store_state_nearby_description))
    // With location services enabled no button is set, leaving only the header and description.
    if (!isLocationServicesEnabled) {
        setPrimaryCta(EmptyStateView.CtaData(
            resources.getString(R.string.no_stores_nearby_location_services_cta),
            showLocationServicesDialog
        ))
    }
}

private fun EmptyStateView.populateRecentState(activity: Activity) {
    // Reuses the nearby location icon, but otherwise mirrors the favorites state with its own
    // strings: guest-dependent text and buttons.
    setHeaderIcon(R.drawable.ic_location_red_thin)
    setHeader(resources.getString(R.string.no_store_state_recent_header))
    setDescription(if (DrabeLioApplication.isUserSignedIn()) {
        resources.getString(R.string.no_store_state_recent_description)
    } else {
        resources.getString(R.string.no_store_state_recent_guest_description)
    })
    if (!DrabeLioApplication.isUserSignedIn()) {
        setPrimaryCta(EmptyStateView.CtaData(
            resources.getString(R.string.no_store_state_recent_guest_primary_cta)
        ) { SignUpActivity.start(activity, Screen.Dashboard) })
        setSecondaryCta(EmptyStateView.CtaData(
            resources.getString(R.string.no_store_state_recent_guest_secondary_cta)
        ) { LogInActivity.start(activity, Screen.Dashboard) })
    }
}
