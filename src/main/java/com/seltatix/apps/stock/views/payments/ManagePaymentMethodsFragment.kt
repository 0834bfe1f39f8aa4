/*
 * Shows the user's saved payment methods in a pull-to-refresh list and lets them remove a method
 * or open a gift card. PaymentMethodsViewModel owns the data. onViewCreated builds the views, asks
 * for a refresh, then observes the list and the loading flag. Those observers fill
 * PaymentMethodAdapter, switch between the list and the empty state, and drive the refresh
 * spinner. The adapter reports taps two ways: a listener that leads to removal through dialogs,
 * and a lambda that opens gift card details. Deletion is handed to the view model, and any new
 * list comes back through the same observer.
 */
package com.seltatix.apps.stock.views.payments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.apps.stock.DrabeLioApplication
import ui.binding.RecyclerRefreshBinding
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodsViewModel
import com.seltatix.drabelio.feature.paymentmethods.GiftCardInfo as GiftCardPaymentMethod
import paymentmethod.PaymentMethod
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R
import dashboard.dashboardConfig
import app.dialogs.ToolkitDialog
import app.common.viewBindingDelegate

class ManagePaymentMethodsFragment :
    ManagePaymentMethodsHiltFragment(R.layout.fragment_manage_payment_methods) {

    /**
     * The layout passed to the superclass constructor is bound as RecyclerRefreshBinding, so it
     * must contain recyclerView, swipeRefreshLayout and emptyState.
     */
    private val binding by viewBindingDelegate(RecyclerRefreshBinding::bind)
    private val viewModel: PaymentMethodsViewModel by viewModels()
    /**
     * Assigned in setupViews and read by updateAdapter, so setupViews must run before the list
     * observer first fires.
     */
    internal lateinit var adapter: PaymentMethodAdapter

    private fun showUnemptyGiftCardDialog() {
        val header = getString(R.string.impossible_remove_unempty_gift_card_header)
        val body = getString(R.string.impossible_remove_unempty_gift_card_body)
        val cta = getString(R.string.impossible_remove_unempty_gift_card_cta)
        // The empty Actions() attaches no handler to the CTA, so this dialog only informs.
        ToolkitDialog.showWithActions(
            childFragmentManager, arguments = ToolkitDialog.Arguments(
                headerText = header,
                messageText = body,
                primaryCtaText = cta,
                showCloseButton = true,
                weakMode = true
            ), ToolkitDialog.Actions()
        )
    }

    /**
     * Gift cards get their own first header line and body, while the second header line and both
     * CTAs are shared. Only the primary CTA deletes, and the secondary CTA has no handler.
     */
    private fun confirmDelete(paymentMethod: PaymentMethod) {
        val isGiftCard = paymentMethod is GiftCardPaymentMethod

        val header1 = if (isGiftCard) getString(R.string.message_confirmation_payment_method_delete_gift_card_line1)
        else getString(R.string.message_confirmation_payment_method_delete_line1)
        val header2 = getString(R.string.message_confirmation_payment_method_delete_line2)
        val body = if (isGiftCard) getString(R.string.message_confirmation_payment_method_delete_gift_card_body)
        else getString(R.string.message_confirmation_payment_method_delete_body)
        val primaryCta = getString(R.string.message_confirmation_payment_method_delete_primary_cta)
        val secondaryCta = getString(R.string.message_confirmation_payment_method_delete_secondary_cta)
        ToolkitDialog.showWithActions(
            childFragmentManager, arguments = ToolkitDialog.Arguments(
                headerText = header1,
                titleText = header2,
                messageText = body,
                primaryCtaText = primaryCta,
                secondaryCtaText = secondaryCta,
                weakMode = true
            ), ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    viewModel.deletePaymentMethod(paymentMethod)
                })
        )
    }

    private fun onPaymentItemClick(paymentMethod: PaymentMethod) {
        // Only gift cards navigate (to their details page); any other tap does nothing.
        if (paymentMethod is GiftCardPaymentMethod) {
            findNavController().navigate(
                ManagePaymentMethodsFragmentDirections.actionToGiftCardDetailsPage(
                    paymentMethod
                )
            )
        }
    }

    private fun setupViews() {
        // The object's onPaymentItemClick shadows the fragment method of the same name and handles
        // the removal path. The trailing lambda calls the fragment's own onPaymentItemClick for
        // navigation.
        adapter = PaymentMethodAdapter(object :
            PaymentMethodAdapter.PaymentItemListener {
            override fun onPaymentItemClick(item: PaymentMethod) {
                // A gift card that still holds a balance cannot be removed
                if (item is GiftCardPaymentMethod && item.balance != 0.0) {
                    showUnemptyGiftCardDialog()
                } else confirmDelete(item)
            }
        }) {
            onPaymentItemClick(it)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The spinner colour is resolved against the application context, not the fragment's.
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                DrabeLioApplication.getContext(), R.color.colorPrimary
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        val cta = getString(R.string.no_saved_payment_cta)
        // The empty-state button leads to the dashboard order screen rather than adding a method
        // here.
        binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(cta) {
            val action =
                ManagePaymentMethodsFragmentDirections.actionToNavDashboardOrder()
            findNavController().navigate(action)
        })
    }

    private fun updateAdapter(paymentMethods: List<PaymentMethod>) {
        adapter.updateData(paymentMethods.toViewItems(resources))
    }

    fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle, not the view lifecycle, so the helper keeps
        // receiving events while the view is destroyed and recreated.
        val helper = DashboardConfigFragmentHelper(
            this, dashboardConfig {
                useDarkStatusBar()
                setTitle(getString(R.string.payment_methods_screen_title))
                setBackNavIcon(getString(R.string.navigate_back_element_ada))
                setHasBottomBar(false)
            })
        lifecycle.addObserver(helper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        // Loads on every view creation, in addition to the swipe-to-refresh calls.
        viewModel.refresh()

        viewModel.paymentMethods.observe(viewLifecycleOwner) {
            updateAdapter(it)
            // An emitted empty list shows the empty state and hides the list, and any non-empty
            // list reverses both.
            binding.emptyState.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Mirrors the view model's loading flag into the spinner, covering both this initial
            // refresh and swipe refreshes.
            if (it) showLoading() else hideLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
