/*
 * Shows one product category as a two-column grid of products followed by full-width disclaimer
 * rows. The starting category comes from the navigation arguments. The fragment attaches itself as
 * the presenter's view in onStart, detaches in onStop, and receives lists through showData. It
 * keeps the basket's store id across recreation so it can tell the presenter whether the store
 * changed. Taps on a product, the cart, the address or the time open other screens or a map.
 */
package com.seltatix.apps.stock.views.order.menu.productlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.apps.stock.views.order.product.DisclaimerAdapter
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import api.client.NavActions
import app.analytics.AnalyticsTracker
import app.common.MapLauncher
import app.common.WebLinks
import app.common.viewBindingDelegate
import app.core.BasketManager
import app.delivery2.GeoLocation
import app.products.ProductAdapter
import app.products.ProductCategoryPresenter
import app.products.ProductCategoryPresenterContract
import app.products.ProductListFragmentArgs
import app.products.ProductListFragmentDirections
import app.products.ProductListView
import dashboard.dashboardConfig
import org.parceler.Parcels
import ui.binding.FragmentProductCategoryBinding

class ProductListFragment : Fragment(R.layout.fragment_product_category), ProductListView {
    private val binding by viewBindingDelegate(FragmentProductCategoryBinding::bind)

    /**
     * Store id seen at the last start; it is saved in the instance state so that a store switch
     * made while this screen was away is detected in onStart.
     */
    private lateinit var storeId: String

    private lateinit var dashboardConfigFragmentHelper: DashboardConfigFragmentHelper

    private lateinit var productsAdapter: ProductAdapter
    private lateinit var disclaimerAdapter: DisclaimerAdapter

    private val presenter: ProductCategoryPresenterContract = ProductCategoryPresenter()

    /**
     * Used in onCreate, so the name comes from the presenter's category when it has one and
     * otherwise from the arguments.
     */
    private fun closeElementDescription(): String =
        String.format(getString(R.string.x_close_element_ada), currentCategoryName())

    /**
     * Unwraps the argument parcel again on every call; nothing is cached.
     */
    private fun initialProductCategory(): ProductCategory {
        return Parcels.unwrap(ProductListFragmentArgs.fromBundle(requireArguments()).productCategoryParcel)
    }

    private fun setupAdapters() {
        // A tapped product opens the add-product screen with the name of the argument category,
        // not the presenter's current category.
        productsAdapter = ProductAdapter(emptyList()) { product ->
            val navController = findNavController()
            val action = ProductListFragmentDirections.actionNavProductListToNavAddProduct(
                Parcels.wrap(product),
                initialProductCategory().name
            )
            navController.navigate(action)
        }


        disclaimerAdapter = DisclaimerAdapter(
            requireContext(),
            onNutritionalInfoClick = { WebLinks.openNutritional(requireActivity()) },
            onAllergenInfoClick = { WebLinks.openAllergen(requireActivity()) }
        )


        val layoutManager = GridLayoutManager(activity, 2)
        // With 5 products, positions 0 to 4 take one of the two columns each, and position 5
        // onward (disclaimers) spans both. This relies on productsAdapter coming first in the
        // ConcatAdapter.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position < productsAdapter.itemCount) 1 else 2 // Disclaimer takes full span
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = ConcatAdapter(productsAdapter, disclaimerAdapter)
    }

    private fun openChangeTimeScreen() {
        val navController = findNavController()
        val action = NavActions.changeBasketTimeAction()
        navController.navigate(action)
    }

    private fun openStoreAddressInGoogleMaps() {
        val activity = requireActivity()
        // With no basket or store, the map opens at 0.0, 0.0 with an empty name.
        val latitude = BasketManager.getInstance()?.basket?.store?.latitude ?: 0.0
        val longitude = BasketManager.getInstance()?.basket?.store?.longitude ?: 0.0
        val location = GeoLocation(latitude, longitude)
        val name = BasketManager.getInstance()?.basket?.store?.name ?: ""
        MapLauncher.openInMaps(activity, location, name)
    }

    override fun close() {
        findNavController().popBackStack()
    }

    /**
     * Prefers the presenter's category and falls back to the navigation arguments when it returns
     * null.
     */
    fun currentCategoryName(): String {
        val category = presenter.getProductCategory()
        return category?.name ?: initialProductCategory().name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        dashboardConfigFragmentHelper =
            DashboardConfigFragmentHelper(this, dashboardConfig {
                setTitle(getString(R.string.menu_fragment_title))
                setBackNavIcon(closeElementDescription())
                setHasBottomBar(false)
                showCartIcon {
                    this@ProductListFragment.findNavController().navigate(
                        ProductListFragmentDirections.actionNavProductListToNavBasket()
                    )
                }

            })

        lifecycle.addObserver(dashboardConfigFragmentHelper)

        // A saved id takes priority over the basket; with neither, the id is the empty string.
        storeId = savedInstanceState?.getString(STORE_ID_KEY)
            ?: BasketManager.getInstance().basket?.store?.id.orEmpty()


        // Analytics fire only on first creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) {
            AnalyticsTracker.trackCategoryList(
                initialProductCategory().productCategoryId,
                initialProductCategory().name
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STORE_ID_KEY, storeId)
    }

    override fun onStart() {
        super.onStart()

        // The comparison must happen before storeId is overwritten. Example: saved "12" and basket
        // "34" give storeChanged true and storeId "34". An empty id on both sides gives false.
        val storeChanged = storeId != BasketManager.getInstance().basket?.store?.id.orEmpty()
        storeId = BasketManager.getInstance().basket?.store?.id.orEmpty()

        // The view is attached before init, so anything init delivers can reach showData.
        presenter.attachView(this)
        presenter.init(initialProductCategory(), storeChanged)
    }

    override fun onStop() {
        // Detaching before super.onStop stops further presenter callbacks while the fragment is
        // stopping.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adapters are rebuilt on each view creation because the RecyclerView belongs to the
        // view-scoped binding.
        setupAdapters()

        // The header shows the argument category's name, even if the presenter later returns a
        // different category.
        binding.categoryName.text = initialProductCategory().name

        binding.orderDetails.setEditable(true)

        binding.orderDetails.onAddressClickListener = {
            openStoreAddressInGoogleMaps()
        }

        binding.orderDetails.onTimeClickListener = {
            openChangeTimeScreen()
        }
    }

    override fun showData(data: ProductListView.Data) {
        val products = data.currentCategory.products
        // The span lookup reads productsAdapter.itemCount on each layout, so after a new product
        // list the first full-width row moves to match its size.
        productsAdapter.setProducts(products)
        disclaimerAdapter.setDisclaimers(data.disclaimers)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val STORE_ID_KEY = "STORE_ID_KEY"
    }
}
