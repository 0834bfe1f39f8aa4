/*
 * Shows the current order basket and lets the user change its items, tip, coupon, rewards, time
 * and hand-off mode, passing every change to the activity-scoped BasketViewModel. onViewCreated
 * wires click listeners and three lists, then observeViewModel subscribes to a loading flow,
 * one-shot events and basketData. Each new BasketData goes through renderBasket, which redraws the
 * header, product list, recommendations, offers, reward balance, totals and tip. Events drive
 * navigation and dialogs in handleEvent, while the nested BasketProductActions turns per-row
 * product actions into basket changes. A flag kept in the saved instance state stops the transfer
 * disclaimer from the navigation arguments from being shown more than once.
 */
package com.seltatix.apps.stock.views.order.basket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import ui.binding.OrderBasketBinding
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.order.basketviewmodel.InvalidCouponException
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipView
import com.seltatix.apps.stock.views.order.checkout.CustomTipDialogFragment
import com.seltatix.apps.stock.views.order.checkout.CustomTipListener
import com.seltatix.apps.stock.views.store.DeliveryAddressWrapper
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.analytics.AnalyticsTracker
import basket.navigation.BasketAction
import basket.navigation.BasketAdapter
import basket.navigation.BasketFragmentArgs
import basket.navigation.BasketFragmentDirections
import basket.navigation.BasketViewListener
import basket.navigation.InsetDividerDecoration
import basket.navigation.RecommendationAdapter
import app.checkout.AbsoluteTipData
import checkout.AddProductEvent
import app.checkout.BasketData
import app.checkout.BasketTransferComplete
import checkout.NoBasketEvent
import checkout.HandOffUpdated
import app.checkout.PercentTipData
import app.checkout.ProceedToCheckout
import checkout.ErrorEvent
import checkout.MessageEvent
import app.checkout.TipOption
import app.checkout.buildTransferDisclaimer
import app.common.deliveryAddressLine
import app.common.attachSnapHelper
import app.common.buildTipInfo
import app.common.deliveryTimeText
import app.common.getDeliveryModeLabel
import app.common.isCurrentBasketReward
import app.common.isPickupType
import app.common.setUpLinearRecyclerView
import app.common.toFixedString
import app.common.viewBindingDelegate
import app.core.BasketManager
import app.core.MenuCache
import dashboard.createDashboardConfig
import app.dialogs.ToolkitDialog
import app.util2.ErrorMessages
import app.delivery2.FulfillmentMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util4.setLoading
import basket.navigation.BasketEvent
import app.loyalty.LoyaltyRewardAdapter
import api.client.NavActions
import org.parceler.Parcels
import app.ui.recycler.StartSnapHelper
import app.order.BasketNavigation
import app.orderTotals.OrderTotalData

class BasketFragment : Fragment(R.layout.fragment_basket), CustomTipListener {

    /**
     * Scoped to the activity, so the basket state and pending events outlive a recreation of this
     * fragment and are shared with other screens in the same activity.
     */
    private val viewModel: BasketViewModel by activityViewModels()
    private val binding: OrderBasketBinding by viewBindingDelegate(OrderBasketBinding::bind)
    private val navArgs by navArgs<BasketFragmentArgs>()
    /**
     * Set the first time a view is created without saved state, and saved under
     * TRANSFER_DISCLAIMER_SHOWN_KEY so a recreated fragment does not show the disclaimer dialog
     * again.
     */
    private var transferDisclaimerShown: Boolean = false

    /**
     * Built on first use and kept by the fragment. The trailing lambda opens the menu, which is
     * the same destination as the add-more-items button.
     */
    private val productAdapter by lazy {
        BasketAdapter(BasketProductActions(this, viewModel)) { openMenu() }
    }
    /**
     * Tapping a recommended product sends an Add action to the view model, with the second
     * argument passed as true.
     */
    private val recommendationsAdapter by lazy {
        RecommendationAdapter {
            viewModel.handleBasketChange(BasketAction.Add(it, true))
        }
    }
    /**
     * Tapping an offer redeems that reward through the view model. The list itself is filled by
     * renderAvailableOffers.
     */
    private val offersAdapter by lazy {
        LoyaltyRewardAdapter {
            viewModel.redeemLoyaltyReward(it)
        }
    }

    private fun onNavigateBackClick(view: View) {
        BasketNavigation.navigateToChangeBasketTime(this)
    }

    private fun onOpenMenuClick(view: View) {
        openMenu()
    }

    private fun onCarryOutClick(view: View) {
        openHandOffMode(SelectStoreTab.CarryOut)
    }

    private fun onClearClick(view: View) {
        viewModel.proceedToCheckout()
    }

    private fun onDeliveryAddressClick(view: View) {
        // Uses the latest basket snapshot and returns without navigating if none has arrived yet.
        // Delivery and dispatch open the delivery-to-pickup change with the current delivery
        // address; every other mode opens the hand-off mode change for the current store.
        val data = viewModel.basketData.value ?: return
        when (data.deliveryMode) {
            FulfillmentMode.DELIVERY,
            FulfillmentMode.DISPATCH -> {
                val address = DeliveryAddressWrapper.fromAddress(data.basket.deliveryAddress)
                val action = NavActions.changeHandoffDeliveryToPickupAction(address)
                findNavController().navigate(action)
            }
            else -> {
                val store = StoreWrapper.fromStore(data.store)
                val action = NavActions.changeHandoffModeAction(store)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Opens store selection with the given tab preselected as the hand-off mode.
     */
    private fun openHandOffMode(tab: SelectStoreTab) {
        val action = NavActions.changeBasketStoreAction()
            .setHandOffMode(tab)
        findNavController().navigate(action)
    }

    private fun openMenu() {
        val action = BasketFragmentDirections
            .actionNavBasketToNavHome()
        findNavController().navigate(action)
    }

    /**
     * The reward for which isCurrentBasketReward is true is left out here, because
     * renderRewardBalance shows it separately. Applied rewards are passed along so the adapter can
     * tell which offers are in use, and both the list and its scroller hide when no offers remain.
     */
    private fun renderAvailableOffers(data: BasketData) {
        val offers = data.rewards.filter { !it.isCurrentBasketReward() }
        offersAdapter.updateRewards(offers, data.basket.appliedRewards)
        binding.availableOffersList.isVisible = offers.isNotEmpty()
        binding.basketAvailableOffersScroller.isGone = offers.isEmpty()
    }

    /**
     * A cross-sell view is reported to analytics only when at least one recommendation exists, so
     * an empty list is never tracked. A missing store name is sent as an empty string.
     */
    private fun renderRecommendations(data: BasketData) {
        val products = data.recommendations
        if (products.isNotEmpty()) {
            AnalyticsTracker.trackCrossSellView(
                products,
                data.deliveryMode,
                data.store.storeName ?: ""
            )
        }
        recommendationsAdapter.setProducts(products)
        binding.recommendationsList.isVisible = products.isNotEmpty()
        binding.basketRecommendationsScroller.isGone = products.isEmpty()
    }

    /**
     * Uses the first reward marked as the current basket reward. When there is none, the header
     * and section hide and nothing else is bound. Example: quantityAvailable 5 is converted to 5.0
     * and shown with two decimals via toFixedString(2).
     */
    private fun renderRewardBalance(data: BasketData) {
        val reward = data.rewards.firstOrNull { it.isCurrentBasketReward() }
        binding.rewardBalanceHeader.isGone = reward == null
        binding.rewardBalanceSection.isGone = reward == null
        if (reward == null) return

        val rewardAmount = reward.quantityAvailable.toDouble().toFixedString(2)
        binding.basketRewardBalance.text = rewardAmount

        // The reward counts as redeemed when any applied reward has the same reference. That
        // result decides which of the apply and unapply buttons is visible.
        val isRedeemed = data.basket.appliedRewards.any { it.reference == reward.reference }

        binding.applyUseBankedRewardBtn.isGone = isRedeemed
        binding.unApplyUseBankedRewardBtn.isVisible = isRedeemed

        // only apply one reward at any time
        binding.applyUseBankedRewardBtn.isEnabled = data.basket.appliedRewards.isEmpty()

        // Listeners are reset on every render so they capture the reward from the latest data
        // rather than from an earlier snapshot.
        binding.applyUseBankedRewardBtn.setOnClickListener { onApplyRewardClick(reward, it) }
        binding.unApplyUseBankedRewardBtn.setOnClickListener { onUnapplyRewardClick(reward, it) }
    }

    private fun onApplyRewardClick(reward: LoyaltyReward, view: View) {
        viewModel.redeemLoyaltyReward(reward)
    }

    private fun onUnapplyRewardClick(reward: LoyaltyReward, view: View) {
        viewModel.redeemLoyaltyReward(reward)
    }

    /**
     * Only the prefix text depends on the mode. The time itself is set in renderBasket through
     * deliveryTimeText.
     */
    private fun renderTimeLabel(data: BasketData) {
        when {
            data.deliveryMode.isPickupType() -> showPickupTimeLabel(data)
            else -> showDeliveryTimeLabel(data)
        }
    }

    private fun showDeliveryTimeLabel(data: BasketData) {
        binding.deliveryTimePrefix.text = getString(R.string.basket_delivery_time)
    }

    private fun showPickupTimeLabel(data: BasketData) {
        binding.deliveryTimePrefix.text = getString(R.string.basket_pickup_time)
    }

    private fun setupTipView() {
        // A preset percentage goes straight to the view model as PercentTipData. The other option
        // opens a dialog, and the amount entered there comes back through onTipSelected as an
        // absolute value.
        binding.basketTipView.setListener(object : CheckoutTipView.TipSelectionListener {
            override fun onTipSelected(percentage: Int) {
                viewModel.selectTip(PercentTipData(percentage))
            }

            override fun onOtherTipSelected() {

                CustomTipDialogFragment.show(childFragmentManager)
            }
        })
    }

    /**
     * Coupon errors are shown inline under the promo code field. These are an
     * InvalidCouponException or any message containing "coupon" in any letter case. Every other
     * error clears that inline error and opens a dialog instead.
     */
    private fun showError(throwable: Throwable) {
        val promoError = throwable is InvalidCouponException
        val message = if (promoError)
            resources.getString(R.string.invalid_coupon_code_error_message)
        else
            ErrorMessages.getErrorMessage(requireContext(), throwable)

        if (promoError || message.lowercase().contains("coupon")) {
            binding.basketPromoCodeInputView.showError(message)
        } else {
            binding.basketPromoCodeInputView.clearError()
            // Only a DrabeLioException with status 200 whose message matches this text exactly is
            // swapped for the localized string; any other wording is shown as sent.
            if (throwable is DrabeLioException && throwable.statusCode == 200
                && message == "Only orders above $7.00 can be delivered. Your order was not placed and you will not be billed."
            ) {
                showErrorDialog(getString(R.string.invalid_delivery_subtotal_error))
            } else {
                showErrorDialog(message)
            }
        }
    }

    /**
     * Shows a dialog with a close button and one primary button. The Actions object is empty, so
     * the button adds no behaviour of its own.
     */
    private fun showErrorDialog(errorMessage: String) {
        val headerText = getString(R.string.invalid_basket_error_dialog_header)
        val ctaText = getString(R.string.invalid_basket_error_dialog_cta)

        val args = ToolkitDialog.Arguments(
            headerText = headerText,
            messageText = errorMessage,
            primaryCtaText = ctaText,
            showCloseButton = true
        )

        val actions = ToolkitDialog.Actions()

        ToolkitDialog.showWithActions(childFragmentManager, args, actions)
    }

    /**
     * The arguments are passed by position here, unlike the named arguments in showErrorDialog, so
     * their order must match the ToolkitDialog.Arguments constructor.
     */
    private fun showTransferDisclaimer(transferDisclaimer: String) {
        val headerText = getString(R.string.transfer_basket_message_header)
        val titleText = getString(R.string.transfer_basket_message_title)
        val ctaText = getString(R.string.transfer_basket_message_cta)

        val args = ToolkitDialog.Arguments(
            headerText,
            titleText,
            transferDisclaimer,
            ctaText
        )

        ToolkitDialog.showWithActions(childFragmentManager, args)
    }

    /**
     * Redraws the whole screen from one snapshot and refreshes the product adapter in full on each
     * call, which is the lint warning being suppressed. Visibility of the "Your order" section
     * reads the view model's basket rather than data.basket.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderBasket(data: BasketData) {
        binding.deliveryAddressButton.text = data.basket.deliveryAddressLine()
        binding.deliveryTimeButton.text = data.basket.deliveryTimeText(resources)
        binding.sectionYourOrder.isVisible = !viewModel.basket?.products.isNullOrEmpty()
        binding.changeOrderTypeButton.text = data.deliveryMode.getDeliveryModeLabel(resources)

        productAdapter.notifyDataSetChanged()
        renderRecommendations(data)
        renderAvailableOffers(data)
        renderRewardBalance(data)

        val couponCode = data.basket.coupon?.couponCode.orEmpty()
        // The total shown here includes the tip.
        val totalData = OrderTotalData.fromBasket(data.basket, tipIncludedInTotal = false)
        // Whether any reward is applied is passed to the promo input together with the coupon
        // code.
        val hasRewards = data.basket.appliedRewards.isNotEmpty()
        binding.basketPromoCodeInputView.setCouponCode(couponCode, hasRewards)
        binding.basketOrderTotal.setData(totalData)

        // The button and its layout both follow canProceedToCheckout, so neither accepts taps
        // while checkout is blocked.
        binding.checkoutButton.isEnabled = data.canProceedToCheckout
        binding.checkoutButtonLayout.isEnabled = data.canProceedToCheckout
        renderTimeLabel(data)

        binding.basketTipView.isVisible = data.basket.allowsTip

        // Tip options are built and bound only when the basket allows tipping. Otherwise the tip
        // view stays hidden and keeps whatever values it was last bound with.
        if (data.basket.allowsTip) {
            val tipInfo = data.buildTipInfo()
            binding.basketTipView.bindTips(tipInfo)
        }
    }

    /**
     * Dispatches one-shot events. HandOffUpdated is accepted and ignored, and any event type not
     * listed here throws, so every new BasketEvent subtype needs a branch.
     */
    private fun handleEvent(event: BasketEvent) {
        when (event) {
            is ProceedToCheckout -> {
                BasketNavigation.navigateFromBasket(
                    this, event.basket, findNavController()
                )
            }
            is NoBasketEvent -> findNavController().popBackStack()

            is ErrorEvent -> {
                showError(event.throwable)
            }
            is MessageEvent -> {
                val builder = ToolkitDialog.Arguments(
                    headerText = getString(R.string.error),
                    messageText = event.message,
                    primaryCtaText = getString(R.string.got_it)
                )

                // Once the user acknowledges the message, the basket time screen opens with
                // forwarding to checkout turned on.
                ToolkitDialog.showWithActions(
                    fragmentManager = childFragmentManager,
                    arguments = builder,
                    actions = ToolkitDialog.Actions(
                        onPrimaryCtaClick = {
                            val action =
                                NavActions.changeBasketTimeAction().apply {
                                    setForwardToCheckout(true)
                                }
                            findNavController().navigate(action)
                        }
                    )
                )
            }
            is HandOffUpdated -> {}
            is BasketTransferComplete -> {
                val transferDisclaimer = event.buildTransferDisclaimer(
                    resources,
                    event.timeChanged
                )
                showTransferDisclaimer(transferDisclaimer)
            }
            is AddProductEvent -> {
                // The product is wrapped with Parceler so it can be passed as a navigation
                // argument.
                val product = Parcels.wrap(event.product)

                val action = BasketFragmentDirections.actionNavBasketToNavAddProduct(product)
                findNavController().navigate(action)
            }
            else -> error("Can not handle $event, within BasketFragment.")
        }
    }

    /**
     * The loading flow is collected only while the view is at least STARTED, and collection
     * restarts each time the view returns to that state. With collectLatest, work on an older
     * value is cancelled when a newer one arrives. For events, consume() is called on each
     * delivered event, and handleEvent runs only when it yields a value.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLoadingFlow().collectLatest {
                    requireActivity().setLoading(it)
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner) { event -> event?.consume()?.let(::handleEvent) }
        // Null snapshots are skipped rather than clearing the screen.
        viewModel.basketData.observe(viewLifecycleOwner) { basketData ->
            basketData?.let(::renderBasket)
        }
    }

    /**
     * Attaches the click handlers and configures all three lists. The two horizontal lists snap
     * items to the start and are linked to their scroller views.
     */
    private fun setupListeners() {
        binding.deliveryTimeButton.setOnClickListener(::onNavigateBackClick)
        binding.addMoreItemsButton.setOnClickListener(::onOpenMenuClick)
        binding.deliveryAddressButton.setOnClickListener(::onCarryOutClick)
        binding.basketPromoCodeInputView.setListener(viewModel::applyPromoCode)
        binding.checkoutButton.setOnClickListener(::onClearClick)
        binding.changeOrderTypeButton.setOnClickListener(::onDeliveryAddressClick)
        binding.productRecyclerView.setUpLinearRecyclerView(
            productAdapter,
            RecyclerView.VERTICAL,
            InsetDividerDecoration(requireContext())
        )
        binding.recommendationsList.setUpLinearRecyclerView(
            recommendationsAdapter,
            RecyclerView.HORIZONTAL
        ) {
            attachSnapHelper(StartSnapHelper())
            binding.basketRecommendationsScroller.setRecyclerView(this)
        }
        binding.availableOffersList.setUpLinearRecyclerView(
            offersAdapter,
            RecyclerView.HORIZONTAL
        ) {
            attachSnapHelper(StartSnapHelper())
            binding.basketAvailableOffersScroller.setRecyclerView(this)
        }
        setupTipView()
    }

    /**
     * Receives the amount entered in CustomTipDialogFragment and stores it as an absolute tip
     * rather than a percentage.
     */
    override fun onTipSelected(tipValue: Double) {
        viewModel.selectTip(AbsoluteTipData(tipValue))
    }

    /**
     * Restores the disclaimer flag before any view exists, defaulting to false on a first launch.
     * The dashboard helper is added as a lifecycle observer and sets this screen's title and back
     * icon and hides the bottom bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transferDisclaimerShown = savedInstanceState?.getBoolean(TRANSFER_DISCLAIMER_SHOWN_KEY, false) ?: false
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    setTitle(getString(R.string.basketTitle))
                    setBackNavIcon(getString(R.string.view_info_accessibility_back_to_our_menu))
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the disclaimer flag so onCreate can restore it after recreation.
        outState.putBoolean(TRANSFER_DISCLAIMER_SHOWN_KEY, transferDisclaimerShown)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a basket the back stack is popped, but the listener and observer setup below
        // still runs.
        if (!viewModel.hasBasket()) {
            findNavController().popBackStack()
        }
        setupListeners()
        observeViewModel()

        // Runs only on a fresh view with no saved state and no earlier showing. The flag is set
        // even when the arguments carry no disclaimer, so a later view of this fragment never
        // shows one.
        if (savedInstanceState == null && !transferDisclaimerShown) {
            transferDisclaimerShown = true
            navArgs.transferDisclaimer?.let {
                showTransferDisclaimer(it)
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the three adapters before the view goes away, since the lazily created adapters
        // belong to the fragment and live longer than its view. Rebinding from requireView gives
        // access to the lists at this point.
        OrderBasketBinding.bind(requireView()).apply {
            productRecyclerView.adapter = null
            recommendationsList.adapter = null
            availableOffersList.adapter = null
        }
        super.onDestroyView()
    }


    /**
     * Bridges per-row callbacks from BasketAdapter to basket actions. It holds the fragment to
     * reach its resources, child fragment manager and navigation controller.
     */
    class BasketProductActions(
        private val fragment: BasketFragment,
        private val viewModel: BasketViewModel
    ) : BasketViewListener {
        override fun onRemove(basketProduct: BasketProduct) {
            viewModel.handleBasketChange(BasketAction.Remove(basketProduct))
        }

        override fun onIncrement(basketProduct: BasketProduct) {
            viewModel.handleBasketChange(BasketAction.Increment(basketProduct))
        }

        /**
         * At quantity 1, a confirmation dialog is shown, and the analytics call and decrement
         * happen only on its primary button. Any other quantity decrements at once. Both paths
         * report removing one unit at the product's base cost under the current basket's id.
         */
        override fun onDecrement(basketProduct: BasketProduct) {
            val resources = fragment.requireContext().resources
            when (basketProduct.quantity) {
                1 -> {
                    val fragmentManager = fragment.childFragmentManager
                    val ctaPrim = resources.getString(R.string.remove_basket_product_alert_prim_cta)
                    val ctaSec = resources.getString(R.string.remove_basket_product_alert_sec_cta)
                    val title = resources.getString(R.string.remove_basket_product_alert_title)
                    val message =
                        resources.getString(R.string.remove_basket_product_alert_message, basketProduct.name)

                    val args = ToolkitDialog.Arguments(
                        headerText = title,
                        messageText = message,
                        primaryCtaText = ctaPrim,
                        secondaryCtaText = ctaSec
                    )

                    val actions = ToolkitDialog.Actions(
                        onPrimaryCtaClick = { _ ->
                            val basket = BasketManager.getInstance().basket
                            AnalyticsTracker.trackRemoveFromCart(
                                productName = basketProduct.name,
                                sku = basketProduct.productId.toString(),
                                unitPrice = basketProduct.baseCost,
                                quantity = 1.0,
                                transactionId = basket.basketId
                            )
                            viewModel.handleBasketChange(BasketAction.Decrement(basketProduct))
                        }
                    )

                    ToolkitDialog.showWithActions(fragmentManager, args, actions)
                }
                else -> {
                    val basket = BasketManager.getInstance().basket
                    AnalyticsTracker.trackRemoveFromCart(
                        productName = basketProduct.name,
                        sku = basketProduct.productId.toString(),
                        unitPrice = basketProduct.baseCost,
                        quantity = 1.0,
                        transactionId = basket.basketId
                    )
                    viewModel.handleBasketChange(BasketAction.Decrement(basketProduct))
                }
            }
        }

        override fun onEdit(basketProduct: BasketProduct) {
            // Looks up the menu product by the line's product id in MenuCache and sends it,
            // together with the basket line, to the update screen. Both values are
            // Parceler-wrapped for navigation.
            val itemStruct = MenuCache.getInstance().getProductsById()[basketProduct.productId]
            val menuItem = Parcels.wrap(itemStruct)

            val orderItem = Parcels.wrap(basketProduct)
            val action = BasketFragmentDirections.actionNavBasketToNavUpdateProduct(menuItem, orderItem)
            fragment.findNavController().navigate(action)
        }
    }

    companion object {
        /**
         * Bundle key for transferDisclaimerShown, used by onCreate and onSaveInstanceState.
         */
        private const val TRANSFER_DISCLAIMER_SHOWN_KEY = "TRANSFER_DISCLAIMER_SHOWN_KEY"
    }
}
