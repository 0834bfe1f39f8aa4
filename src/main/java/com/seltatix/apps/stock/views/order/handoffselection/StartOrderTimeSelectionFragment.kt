/*
 * Specializes the shared order-time picker for starting an order. It captures the current basket's
 * store, delivery mode and address once in onCreate and exposes them through the overridden
 * getters. A chosen time goes to the activity-scoped BasketViewModel, and the screen reacts only
 * to that model's one-shot events: a successful time update opens the menu, a missing basket pops
 * back, and errors are logged and shown. While the view is started, the model's loading flow
 * drives the activity's loading indicator.
 */
package com.seltatix.apps.stock.views.order.handoffselection

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import checkout.ErrorEvent
import checkout.NoBasketEvent
import app.checkout.TimeUpdateSuccess
import app.core.BasketManager
import app.delivery2.FulfillmentMode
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
import logging.Logger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.StartOrderTimeSelectionDirections
import androidx.navigation.fragment.NavHostFragment

class StartOrderTimeSelectionFragment : OrderTimeFragment() {

  /**
   * activityViewModels shares one BasketViewModel instance with the other fragments of the same
   * activity.
   */
  private val viewModel: BasketViewModel by activityViewModels()

  private var deliveryAddress: DeliveryAddress? = null
  private lateinit var _store: Store
  private lateinit var _deliveryMode: DeliveryMode

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws at once if no basket exists, so a basket must be set before this screen is created.
    // Store, mode and address are read only here and are not refreshed later.
    val basket = BasketManager.getInstance().basket ?: error("basket == null")
    _store = basket.store
    _deliveryMode = basket.getDeliveryMode().deliveryModeType
    deliveryAddress = basket.deliveryAddress

    lifecycle.addObserver(
      DashboardConfigFragmentHelper(
        this, DashboardConfig(
          titleConfig = DashboardConfig.TitleConfig.Text(getString(R.string.time_selection_header_text)),
          navIconConfig = DashboardConfig.NavIconConfig(DashboardConfig.NavIconType.BACK),
          hasBottomBar = false
        )
      )
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts when it
      // returns. collectLatest abandons an older loading value when a newer one arrives.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.getLoadingFlow().collectLatest { loading ->
          requireActivity().setLoading(loading)
        }
      }
    }
    viewModel.events.observe(viewLifecycleOwner) { event ->
      event.consume()?.let { action ->
        when (action) {
          is NoBasketEvent -> NavHostFragment.findNavController(this).popBackStack()
          is ErrorEvent -> {
            Logger.e(action.throwable, "BasketError happens")
            ActivityMessages.showMessage(
              requireActivity(),
              ErrorMessages.getErrorMessage(requireContext(), action.throwable)
            )
          }
          is TimeUpdateSuccess -> navigateToMenu()
          else -> error("Unknown action received.")
        }
      }
    }
  }

  override fun showTimeWanted(basketTimeWanted: BasketTimeWanted?) {
    // The fragment learns the outcome only through the events observed in onViewCreated.
    viewModel.selectTimeWanted(basketTimeWanted)
  }

  override fun getDeliveryAddress() = deliveryAddress

  override fun getDeliveryMode() = _deliveryMode

  override fun getStore() = _store

  /**
   * Restores the initial controls: continue and switch are shown and the proceed layout is hidden.
   * For DISPATCH or DELIVERY, the label and button text offer a switch to pickup. Other modes keep
   * the text set by the layout.
   */
  override fun resetSelection() {
    getBinding.run {
      continueCta.isVisible = true

      switchToDeliveryLabel.isVisible = true
      switchToDeliveryCta.isVisible = true

      proceedButtonLayout.isGone = true

      when (getDeliveryMode()) {
        FulfillmentMode.DISPATCH, FulfillmentMode.DELIVERY -> {
          switchToDeliveryLabel.text = getString(R.string.handoff_selection_looking_pickup_text)
          switchToDeliveryCta.text = getString(R.string.switchPickUp)
        }
        else -> {}
      }
    }
  }

  private fun navigateToMenu() {
    // Reached only from TimeUpdateSuccess, so the menu opens after the view model confirms the
    // time update.
    NavHostFragment.findNavController(this).navigate(
      StartOrderTimeSelectionDirections.toMenu()
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun isAdvanceOnly() = true
}
