/*
 * Lets the user change the wanted time of the current basket, reusing the time picker of
 * OrderTimeFragment. onCreate copies the store, delivery mode and address from BasketManager's
 * basket into fields that the parent reads through the overridden getters. A picked time goes to
 * the activity-scoped BasketViewModel. Observers started in onViewCreated mirror its loading state
 * and act on its events by navigating back, going on to checkout or showing an error.
 */
package com.seltatix.apps.stock.views.change

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import checkout.NoBasketEvent
import checkout.ErrorEvent
import app.checkout.TimeUpdateSuccess
import app.core.BasketManager
import app.model.store.DeliveryAddress
import app.order.pickup.OrderTimeFragment
import app.ui2.ActivityMessages
import app.util2.ErrorMessages
import app.util4.setLoading
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import dashboard.DashboardConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger

class ChangeTimeFragment : OrderTimeFragment() {
    private val viewModel by activityViewModels<BasketViewModel>()

    // Filled from the current basket in onCreate
    private lateinit var _store: Store
    /**
     * lateinit, so any getter call before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _deliveryMode: DeliveryMode
    private var _deliveryAddress: DeliveryAddress? = null

    /**
     * Both observers are bound to viewLifecycleOwner, so this must run after the view exists, as
     * it does from onViewCreated.
     */
    private fun observeBasketActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so the loading indicator only follows the view model while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLoadingFlow().collectLatest { isLoading -> requireActivity().setLoading(isLoading) }
            }
        }
        // consume() yields null for an already handled event, so let skips it and a re-created
        // view does not navigate or show a message twice.
        viewModel.events.observe(viewLifecycleOwner) { data ->
            data.consume()?.let { action ->
                when (action) {
                    is NoBasketEvent -> findNavController().popBackStack()

                    is ErrorEvent -> {
                        Logger.error(action.throwable, "BasketError happens")
                        ActivityMessages.showMessage(
                            requireActivity(), ErrorMessages.getErrorMessage(requireContext(), action.throwable)
                        )
                    }

                    is TimeUpdateSuccess -> {
                        // getBoolean returns false when the key is missing, so only an explicit
                        // true goes to checkout. requireArguments throws if the fragment has no
                        // arguments.
                        if (requireArguments().getBoolean("forwardToCheckout")) {
                            findNavController().navigate(R.id.nav_checkout)
                        } else {
                            findNavController().popBackStack()
                        }
                    }

                    else -> error("Unknown action received.")
                }
            }
        }
    }

    override fun showTimeWanted(basketTimeWanted: BasketTimeWanted?) {
        // The chosen time goes to the shared view model; its result comes back as a
        // TimeUpdateSuccess or ErrorEvent action.
        viewModel.selectTimeWanted(basketTimeWanted)
    }

    override fun getDeliveryAddress() = _deliveryAddress

    override fun getDeliveryMode() = _deliveryMode

    override fun getStore() = _store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a basket, error throws during creation, before the lateinit fields could be left
        // unset.
        BasketManager.getInstance().basket?.let {
            _store = it.store
            _deliveryMode = it.getDeliveryMode().deliveryModeType
            _deliveryAddress = it.deliveryAddress
        } ?: error("basket == null")

        // The helper observes this fragment's lifecycle and applies the dashboard config: the time
        // selection title, a back icon and no bottom bar.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this, DashboardConfig(
                    titleConfig = DashboardConfig.TitleConfig.Text(
                        title = getString(R.string.time_selection_header_text)
                    ),
                    navIconConfig = DashboardConfig.NavIconConfig(
                        navIconType = DashboardConfig.NavIconType.BACK
                    ),
                    hasBottomBar = false,
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBasketActions()
    }

    /**
     * Hides the continue and switch-to-delivery controls and leaves only the proceed button layout
     * visible.
     */
    override fun resetSelection() {
        getBinding.apply {
            continueCta.visibility = View.GONE
            switchToDeliveryLabel.visibility = View.GONE
            switchToDeliveryCta.visibility = View.GONE
            proceedButtonLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Unconditionally true for this screen.
     */
    override fun isAdvanceOnly(): Boolean {
        return true
    }
}
