/*
 * Shows one product's detail screen and edits its modifiers, quantity and add or update action.
 * The product, an optional basket entry and a category are read from navigation arguments. A
 * basket entry being present switches the screen into editing mode. onCreate passes the product to
 * the nav-graph-scoped view model, and onViewCreated builds a three-column RecyclerView from
 * concatenated adapters and then starts observing. User actions flow from the adapters into
 * productDetailsViewModel, and results come back as state, loading and one-shot events.
 * handlePdpEvent turns those events into basket updates and navigation.
 */
package com.seltatix.apps.stock.views.order.product

import app.touch.SpacerAdapter
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedFragmentParams
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.common.WebLinks
import app.common.totalSelectedPrice
import app.common.totalSelectedQuantity
import dashboard.createDashboardConfig
import app.core.BasketManager
import ui.binding.ProductDetailBinding
import app.dialogs.LoadingDialog
import app.util2.ErrorMessages
import app.util3.OneShotValue
import logging.Logger
import app.ui2.ActivityMessages
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierGridItem
import order.modifiers.ModifierItemsFactory
import order.modifiers.ModifierListAdapter
import order.modifiers.ModifierListener
import order.modifiers.ModifierRequest
import org.parceler.Parcels
import ui.order.ProductSummaryAdapter
import ui.order.ProductSummaryData
import ui.order.RecipientNameAdapter
import ui.order.SpecialInstructionAdapter
import ui.order.SummaryListeners

class ProductDetailsFragment : HiltProductDetailsFragment() {
    /**
     * Null when the fragment has no arguments bundle; it is only forwarded to analytics in
     * onViewCreated.
     */
    private val productCategory: String? by lazy {
        arguments?.let { ProductDetailsFragmentArgs.fromBundle(it).productCategory }
    }

    /**
     * Unwrapped from its Parceler parcel once, on first access; null without arguments, in which
     * case onCreate and onViewCreated skip their product work.
     */
    private val product: Product? by lazy {
        arguments?.let {
            Parcels.unwrap<Product>(ProductDetailsFragmentArgs.fromBundle(it).product)
        }
    }

    /**
     * Present only when an existing basket entry is opened; its presence alone decides isEditing.
     */
    private val basketProduct: BasketProduct? by lazy {
        return@lazy arguments?.let {
            Parcels.unwrap<BasketProduct>(ProductDetailsFragmentArgs.fromBundle(it).basketProduct)
        }
    }

    /**
     * Drives three branches: what the add button does, the summary's isUpdate flag, and whether a
     * successful add pops back or navigates to the basket.
     */
    private fun isEditing(): Boolean = basketProduct != null

    /**
     * Throws a NullPointerException when the product argument is absent; setupAdapters calls it
     * for both the header and the summary.
     */
    private fun requireProduct(): Product = product!!

    /**
     * Needs the inflated binding, and must run before observeViewModel because the observers write
     * into the lateinit adapters and layout manager assigned here.
     */
    private fun setupAdapters() {
        val modifierListener: ModifierListener = object : ModifierListener {
            override fun onModifierChanges(vararg changes: ModifierChangeEvent) {
                // Changes are tracked first, with the view model's deliveryMode2, and then applied
                // in the same order they arrived.
                trackModifiers(changes.asList(), productDetailsViewModel.deliveryMode2)
                productDetailsViewModel.applyChanges(*changes)
            }

            override fun onOpenNestedRequest(openNestedRequest: ModifierRequest) {
                // The request is converted to NestedFragmentParams and handed to the nested
                // modifier destination as its navigation argument.
                val navDirection =
                    ProductDetailsFragmentDirections.actionOpenNavNestedModifier(
                        NestedFragmentParams.fromRequest(openNestedRequest)
                    )

                findNavController().navigate(navDirection)
            }
        }
        productModifiersAdapter = ModifierListAdapter(modifierListener)

        specialInstructionsAdapter =
            SpecialInstructionAdapter { text: String ->
                productDetailsViewModel.setSpecialInstructions(text)
            }

        recipientNameAdapter =
            RecipientNameAdapter { name: String ->
                productDetailsViewModel.setRecipientName(name)
            }

        val summaryListeners: SummaryListeners = object : SummaryListeners {
            override fun onAddClick() {
                // Editing re-submits the original basket entry through addProductToBasket;
                // otherwise confirmBasket is used. Either outcome returns later as a ProductState
                // event.
                if (isEditing()) {
                    basketProduct?.let { productDetailsViewModel.addProductToBasket(it) }
                } else {
                    productDetailsViewModel.confirmBasket()
                }
            }

            // Neither quantity button passes a value here; each only asks the view model to
            // refresh under its own condition.
            override fun onDecreaseClick() {
                productDetailsViewModel.refreshIfUpdated()
            }

            override fun onIncreaseClick() {
                productDetailsViewModel.refreshIfDirty()
            }
        }

        // Initial summary built straight from the product before any state arrives. Non-numeric
        // calories such as "120 kcal" make toIntOrNull return null, so 0 is shown.
        val productSummaryData: ProductSummaryData =
            ProductSummaryData(
                productName = requireProduct().productName,
                maxQuantity = requireProduct().maximumQuantity,
                isUpdate = isEditing(),
                productCost = requireProduct().cost,
                productCalories = requireProduct().calories.toIntOrNull() ?: 0
            )
        productSummaryAdapter = ProductSummaryAdapter(summaryListeners, productSummaryData)

        disclaimerAdapter = DisclaimerAdapter(
            requireContext(),
            onNutritionalInfoClick = { WebLinks.openNutritional(requireActivity()) },
            onAllergenInfoClick = { WebLinks.openAllergen(requireActivity()) })

        // Three columns let a modifier grid item take one span, which places three per row.
        gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = createSpanSizeLookup()
        binding.pdpRecyclerView.layoutManager = gridLayoutManager
        binding.pdpRecyclerView.isNestedScrollingEnabled = true
        // With no item animator, the rebinding that follows each state emission is not animated.
        binding.pdpRecyclerView.itemAnimator = null

        // Adapter order sets positions: the header comes first, so modifier items start at
        // position 1, which the span lookup's offset depends on.
        val concatAdapter: ConcatAdapter = ConcatAdapter(
            ProductDetailsAdapter(requireProduct()) {
                // The header's callback performs the same back action as the system back button.
                requireActivity().onBackPressed()
            },
            productModifiersAdapter,
            productSummaryAdapter,
            SpacerAdapter.create((resources.getDimension(R.dimen.pdp_pre_disclaimer_padding)).toInt()),
            disclaimerAdapter,
            SpacerAdapter.create((resources.getDimension(R.dimen.pdp_bottom_padding)).toInt())
        )
        binding.pdpRecyclerView.adapter = concatAdapter
    }

    /**
     * Assigned in setupAdapters; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productModifiersAdapter: ModifierListAdapter
    private lateinit var specialInstructionsAdapter: SpecialInstructionAdapter
    private lateinit var recipientNameAdapter: RecipientNameAdapter
    private lateinit var productSummaryAdapter: ProductSummaryAdapter
    private lateinit var disclaimerAdapter: DisclaimerAdapter

    private lateinit var gridLayoutManager: GridLayoutManager


    // Modifier grid items take one of the three columns; every other row spans the full width.
    // The modifier items start after the product header, hence the offset of one.
    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Worked example: position 0 gives index -1, so it gets 3 spans; position 1 gives
                // index 0, the first modifier item. Positions beyond the modifier count (summary,
                // spacers, disclaimer) also get 3.
                val index = position - 1
                if (index in 0..<productModifiersAdapter.itemCount) {
                    // Modifier items that are not ModifierGridItem fall through to a full-width
                    // row.
                    when (val item = productModifiersAdapter.items[index]) {
                        is ModifierGridItem -> {
                            return 1
                        }
                        else -> {}
                    }
                }

                return 3
            }
        }
    }


    private fun handlePdpEvent(pdpEvent: ProductState) {
        // Any ProductState other than Error, Added or Dismiss throws IllegalStateException, so a
        // new state type needs a branch here.
        if (pdpEvent is ProductState.Error) {
            ActivityMessages.showMessage(
                requireActivity(),
                ErrorMessages.getErrorMessage(requireContext(), pdpEvent.throwable)
            )
        } else if (pdpEvent is ProductState.Added) {
            // The shared basket is updated before leaving, so the screen returned to or opened
            // next reads the new basket.
            basketViewModel.updateBasket(pdpEvent.basket)
            if (isEditing()) {
                activity?.onBackPressed()
            } else {
                // Only new additions are tracked, with the isCrossSell argument; an edit just pops
                // back.
                trackProductAdded(pdpEvent.productModel, args.isCrossSell)
                val direction = ProductDetailsFragmentDirections.actionNavAddProductToNavBasket()
                findNavController().navigate(direction)
            }
        } else if (pdpEvent is ProductState.Dismiss) {
            activity?.onBackPressed()
        } else {
            throw IllegalStateException("Unhandled event = $pdpEvent")
        }
    }

    /**
     * basketViewModel is shared across the activity, while productDetailsViewModel lives as long
     * as the nav_product_details graph's back stack entry.
     */
    private val basketViewModel: BasketViewModel by activityViewModels()
    private val productDetailsViewModel: ProductDetailsViewModel by navGraphViewModels(R.id.nav_product_details)
    private val args: ProductDetailsFragmentArgs by navArgs()

    private fun observeViewModel() {
        // Each emission rebuilds every modifier item and a full summary. Observation is tied to
        // the view lifecycle, so it stops when the view is destroyed.
        productDetailsViewModel.state.observe(getViewLifecycleOwner()) { state: ProductDetailsState ->
            productModifiersAdapter.items = (
                ModifierItemsFactory.buildItemsForCategories(
                    state.categories,
                    state.modifiersExtraInfo
                )
            )

            specialInstructionsAdapter.specialInstruction = state.specialInstructions
            recipientNameAdapter.recipientName = state.recipientName

            // Unlike the initial summary, this one marks cost and calories as dynamic whenever
            // there are categories, and adds the selected modifiers' price and quantity totals.
            val productSummaryData = ProductSummaryData(
                productName = state.product.name,
                quantity = state.quantity,
                maxQuantity = state.product.maximumQuantity,
                hasDynamicCostAndCalories = state.categories.isNotEmpty(),
                isUpdate = isEditing(),
                isAddButtonEnabled = state.isActivated,
                productCost = state.product.cost,
                productCalories = state.productCalories,
                modifiersCost = state.categories.totalSelectedPrice(),
                modifiersCalories = state.categories.totalSelectedQuantity()
            )
            productSummaryAdapter.setSummaryData(productSummaryData)

            disclaimerAdapter.setDisclaimers(state.disclaimers)
        }

        productDetailsViewModel.loading.observe(getViewLifecycleOwner()) { isLoading: Boolean ->
            Logger.instance.log("isLoading.observe isLoading = $isLoading")
            if (isLoading) showLoading() else hideLoading()
        }

        productDetailsViewModel.events.observe(getViewLifecycleOwner()) { event: Any? ->
            val pdpEvent = (event as OneShotValue<*>).consume() as ProductState?

            if (pdpEvent != null) {
                handlePdpEvent(pdpEvent)
            }
        }
    }

    fun showLoading() {
        LoadingDialog.showLoading(activity, "")
    }

    fun hideLoading() {
        LoadingDialog.dismissCurrent()
    }

    private lateinit var binding: ProductDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.instance.log("onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)

        // All setup depends on the product argument. basketProduct, null when adding a new item,
        // is passed along with it.
        product?.let { product ->
            productDetailsViewModel.initProduct(product, basketProduct)
            // The helper is registered as a lifecycle observer and applies a dark status bar with
            // no toolbar or bottom bar for this screen.
            lifecycle.addObserver(
                DashboardConfigFragmentHelper(
                    this,
                    createDashboardConfig {
                        useDarkStatusBar()
                        setHasToolbar(false)
                        setHasBottomBar(false)
                    }
                )
            )

            AnalyticsTracker.trackItemView(product.name)
            if (args.isCrossSell) {
                // Cross-sell views also report the delivery mode type read from BasketManager's
                // current basket.
                AnalyticsTracker.trackCrossSellItemView(
                    product,
                    BasketManager.getInstance().basket.deliveryMode.deliveryModeType
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here (attachToParent false); the fragment manager adds the
        // returned root.
        binding = ProductDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.instance.log("onViewCreated($savedInstanceState)")
        product?.let { product ->
            productDetailsViewModel.rollbackToRoot()
            // Detail-view analytics are sent only when a basket exists, since the store id and
            // name come from it.
            BasketManager.getInstance().basket?.let {
                AnalyticsTracker.trackItemDetailView(
                    productCategory, product.productName,
                    product.productId,
                    it.store.storeId,
                    it.store.name,
                )
            }
        }

        // Adapters must exist before observation starts, because the first state delivery writes
        // into them immediately.
        setupAdapters()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
