/*
 * Displays a store's menu as a pager of featured products above a two-column grid of product
 * categories, followed by full-width disclaimers, with an editable order header for the store
 * address and the time. onCreate takes the store id from saved state or from the basket. onStart
 * attaches this fragment as the MenuView of a MenuPresenter and calls init with whether the
 * basket's store differs from that id. The presenter then fills the screen through the show and
 * hide callbacks, which need the adapters that onViewCreated creates. onStop detaches the view.
 * Taps navigate to the basket, a product, a category's product list or the change-time screen.
 */
package com.seltatix.apps.stock.views.order.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import ui.binding.FragmentMenuBinding
import com.seltatix.apps.stock.views.order.product.DisclaimerAdapter
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.MapLauncher
import app.common.WebLinks
import app.common.viewBindingDelegate
import app.core.BasketManager
import dashboard.dashboardConfig
import app.dialogs.LoadingDialog
import app.delivery2.GeoLocation
import app.menu.MenuPresenter
import app.menu.MenuNavDirections
import app.menu.MenuView
import app.menu.ProductCategoryAdapter
import api.client.NavActions
import org.parceler.Parcels
import ui.products.ProductAdapter

class MenuFragment: Fragment(R.layout.fragment_menu), MenuView {
    private val binding by viewBindingDelegate(FragmentMenuBinding::bind)

    private lateinit var featuredProductsAdapter: ProductAdapter
    private lateinit var menuAdapter: ProductCategoryAdapter
    private lateinit var disclaimerAdapter: DisclaimerAdapter
    /**
     * Id of the store whose menu was last shown; it survives recreation through STORE_ID_KEY so
     * that onStart can tell whether the basket moved to another store meanwhile.
     */
    private lateinit var storeId: String

    /**
     * Attached in onStart and detached in onStop, so it only calls back into this fragment while
     * the fragment is started.
     */
    private val storeRefreshHelper = MenuPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, dashboardConfig {
            setTitle(getString(R.string.menu_fragment_title))
            setBackNavIcon()
            setHasBottomBar(false)
            showCartIcon {
                this@MenuFragment.findNavController().navigate(MenuNavDirections.actionNavMenuToNavBasket())
            }
        }))
        // A saved id takes priority over the basket, so after recreation the change check in
        // onStart compares against the store that was shown before.
        storeId = savedInstanceState?.getString(STORE_ID_KEY) ?: BasketManager.getInstance().basket.store.id
        // Tracking only runs on a fresh creation, so recreating the fragment does not record a
        // second menu view.
        if(savedInstanceState == null) {
            BasketManager.getInstance().basket.store?.let {
                AnalyticsTracker.trackViewMenu(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STORE_ID_KEY, storeId)
    }

    override fun onStart() {
        super.onStart()
        if (hasBasket()) {
            // Compares the remembered id with the basket's current store before overwriting it.
            // For example, if the fragment remembered store A and the basket now holds store B,
            // init receives true.
            val storeChanged = storeId != BasketManager.getInstance().basket.store.id
            storeId = BasketManager.getInstance().basket.store.id
            storeRefreshHelper.apply {
                attachView(this@MenuFragment)
                init(storeChanged)
            }
        } else findNavController().popBackStack()
    }

    override fun onStop() {
        super.onStop()
        storeRefreshHelper.detachView()
    }

    private fun hasBasket(): Boolean = BasketManager.getInstance().basket != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFeaturedProducts()
        setupMenuAdapters()
        binding.orderDetailsHeader.apply {
            setEditable(true)
            onAddressClickListener = {
                openStoreAddressInGoogleMaps()
            }
            onTimeClickListener = {
                openChangeTimeScreen()
            }
        }
    }

    private fun openChangeTimeScreen() {
        val action =
            NavActions.changeBasketTimeAction()
        findNavController().navigate(action)
    }

    private fun openStoreAddressInGoogleMaps() {
        requireActivity().let {
            // Missing store coordinates fall back to 0.0 each, and a missing store name falls back
            // to an empty label.
            val location = GeoLocation(
                BasketManager.getInstance()?.basket?.store?.latitude ?: 0.0,
                BasketManager.getInstance()?.basket?.store?.longitude ?: 0.0
            )
            val label = BasketManager.getInstance()?.basket?.store?.name
            MapLauncher.openInMaps(it, location, label ?: "")
        }
    }

    private fun setupFeaturedProducts() {
        // Tapping a featured product wraps it with Parcels and passes it to the add-product
        // destination.
        featuredProductsAdapter = ProductAdapter { product ->
            val action =
                MenuNavDirections.actionNavMenuToNavAddProduct(
                    Parcels.wrap(product)
                )
            findNavController().navigate(action)
        }
        binding.featuredProductViewPager.apply {
            orientation =
                ViewPager2.ORIENTATION_HORIZONTAL
            adapter = featuredProductsAdapter
        }
        // The strategy callback is empty, so the tab layout is only linked to the pager's pages
        // and sets no tab text or icons.
        TabLayoutMediator(binding.indicatorFeaturedProductsViewPager, binding.featuredProductViewPager) { _, _ ->
        }.attach()
    }

    private fun setupMenuAdapters() {
        menuAdapter = ProductCategoryAdapter {
            openProductCategory(it)
        }
        disclaimerAdapter = DisclaimerAdapter(requireContext(), onNutritionalInfoClick = {WebLinks.openNutritional(requireActivity())}, onAllergenInfoClick = {WebLinks.openAllergen(requireActivity())})
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 2).apply {
                // Categories fill one column each; the disclaimers after them span the full row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With 5 categories, positions 0 to 4 take one of the two spans, and
                        // position 5 onward, the disclaimers, takes both.
                        return if (position < menuAdapter.itemCount) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
            // Categories come first, so the span lookup's position check against
            // menuAdapter.itemCount matches disclaimer positions.
            adapter = ConcatAdapter(menuAdapter, disclaimerAdapter)
        }
        binding.buttonScrollViewpagerLeft.setOnClickListener {
            // Steps the pager one page back, and the right button below steps one page forward.
            binding.featuredProductViewPager.currentItem = binding.featuredProductViewPager.currentItem - 1
        }
        binding.buttonScrollViewpagerRight.setOnClickListener {
            binding.featuredProductViewPager.currentItem = binding.featuredProductViewPager.currentItem + 1
        }
    }

    override fun showLoading() {
        // Empties the featured pager, which also hides its views, and the category list. The whole
        // concatenated adapter is then refreshed so the grid redraws.
        showFeaturedProducts(listOf())
        menuAdapter.clear()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun showFeaturedProducts(featuredProducts: List<Product>) {
        // Shows at most 8 products, while the visibility check below looks at the full list.
        featuredProductsAdapter.setProducts(featuredProducts.take(8))
        binding.groupViewPagerViews.visibility = if(featuredProducts.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun showCategories(productCategories: List<ProductCategory>) {
        menuAdapter.setProductCategories(productCategories)
    }

    override fun showDisclaimers(disclaimers: List<Disclaimer>) {
        disclaimerAdapter.setDisclaimers(disclaimers)
    }

    override fun hideLoading() {
        LoadingDialog.showLoading(activity, getString(R.string.menuStatus))
    }

    override fun showError(message: String?) {
        // no-op for this implementation
    }

    override fun showEmpty() {
        LoadingDialog.dismissCurrent()
    }

    override fun showException(e: Exception) {
        AppUtils.showError(activity, e)
    }

    /**
     * Records the category name with analytics and then opens the product list for the category,
     * wrapped with Parcels. The category adapter's click handler calls this.
     */
    fun openProductCategory(productCategory: ProductCategory) {
        AnalyticsTracker.trackCategoryView(productCategory.name)
        val action =
            MenuNavDirections.actionNavMenuToNavProductList(
                Parcels.wrap(productCategory)
            )
        NavHostFragment.findNavController(this).navigate(action)
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores storeId.
         */
        private const val STORE_ID_KEY = "STORE_ID_KEY"
    }
}
