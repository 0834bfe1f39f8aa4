/*
 * Handles user actions from a store list: selecting a store, opening details, calling a store and
 * adding or removing favorites. Most actions forward to the constructor callbacks or the
 * NavController. Context, activity and nav controller are passed as lambdas and invoked at each
 * use, so they are resolved when the action runs. Both favorite changes share one path that
 * requires sign-in, runs the update on an IO thread behind a loading dialog, and reports failures
 * as a logged error plus an on-screen message.
 */
package app.store.ui

import android.app.Activity
import android.content.Context
import app.analytics.AnalyticsTracker
import app.dialogs.LoadingDialog
import app.map.StoreListener
import app.ui2.ActivityMessages
import app.dialogs.DialogHelper
import app.util2.ErrorMessages
import app.util2.PhoneDialer
import api.client.NavActions
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.zipscene.mobile.sns.R
import logging.Logger
import model.Screen
import androidx.navigation.NavController
import rx.schedulers.Schedulers
import rx.Completable
import rx.android.schedulers.AndroidSchedulers

open class StoreListActions(
    private val requireContext: () -> Context,
    private val requireNavController: () -> NavController,
    val requireActivity: () -> Activity,
    private val onStoreSelectedListener: (Store, DeliveryMode) -> Unit,
    private val onMakeFavorite: (Store, Boolean) -> Unit,
    private val onOpenStoreDetails: (Store) -> Unit,
    private val onStartOrderListener: () -> Unit
) : StoreListener {

    override fun addFavorite(store: Store) {
        toggleFavorite(store, true)
    }

    override fun removeFavorite(store: Store) {
        toggleFavorite(store, false)
    }

    override fun onStoreSelected(store: Store, deliveryMode: DeliveryMode) {
        onStoreSelectedListener.invoke(store, deliveryMode)
    }

    /**
     * Navigates within the nav graph with the store wrapped in a StoreWrapper, whereas
     * onOpenDetails hands the raw store to its callback.
     */
    override fun showStoreDetails(store: Store) {
        requireNavController.invoke().navigate(
            NavActions.storeDetailsAction().setStoreWrapper(
                StoreWrapper.fromStore(store)
            )
        )
    }

    override fun onOpenDetails(store: Store) {
        onOpenStoreDetails.invoke(store)
    }

    override fun callStore(store: Store) {
        // The click is tracked before the number is checked, so a store without a phone still
        // counts as a call attempt.
        AnalyticsTracker.trackClickToCall(store.storeId, store.name)
        val phoneNumber = store.phone
        // A null, empty or whitespace-only number, such as "  ", shows an unable-to-call dialog
        // instead of dialing.
        if (!phoneNumber.isNullOrBlank()) {
            PhoneDialer.dial(requireActivity.invoke(), phoneNumber)
        } else {
            DialogHelper.showDialog(
                requireActivity.invoke(),
                requireContext.invoke().getString(R.string.store_phoneUnableToCall),
                requireContext.invoke().getString(R.string.store_phoneInvalidNumber)
            )
        }
    }

    private fun toggleFavorite(store: Store, isFavorite: Boolean) {
        // Only signed-in users reach onMakeFavorite; guests get a dialog offering log-in or cancel
        // instead.
        if (DrabeLioApplication.isUserSignedIn()) {
            // The dialog is shown before subscribing, and doAfterTerminate dismisses it after
            // either success or error; observeOn makes that dismissal and onFavoriteError run on
            // the main thread.
            LoadingDialog.showLoading(
                requireActivity.invoke(),
                requireContext.invoke().getString(R.string.store_please_wait)
            )
            // Run the favorite update off the main thread, hiding the loading dialog once it terminates
            Completable.fromAction { onMakeFavorite.invoke(store, isFavorite) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { LoadingDialog.dismissCurrent() }
                .subscribe(
                    {},
                    { onFavoriteError(store, it) }
                )
        } else {
            DialogHelper.showDialog(
                requireActivity.invoke(),
                requireContext.invoke().getString(R.string.store_login_or_sign_up_save_favorite_locations),
                requireContext.invoke().getString(R.string.store_favorite_locations),
                requireContext.invoke().getString(R.string.store_log_in),
                { _, _ -> LogInActivity.start(requireActivity.invoke(), Screen.Dashboard) },
                requireContext.invoke().getString(R.string.store_cancel),
                { dialog, _ -> dialog.dismiss() },
                true
            )
        }
    }

    /**
     * Logs the failure with the store in the message, then shows a user-facing message derived
     * from the error.
     */
    private fun onFavoriteError(store: Store, error: Throwable) {
        Logger.instance.error(error, "toggleFav($store)")
        ActivityMessages.showMessage(
            requireActivity.invoke(),
            ErrorMessages.getErrorMessage(requireActivity.invoke(), error)
        )
    }
}
