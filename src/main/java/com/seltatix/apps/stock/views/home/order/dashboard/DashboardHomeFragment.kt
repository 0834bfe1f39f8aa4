/*
 * Drives a dashboard home screen that switches between a guest layout (sign-up, log-in and
 * start-order buttons) and a signed-in layout (a tabbed pager), depending on the Optional emitted
 * by the view model's orders LiveData. onViewCreated wires the buttons and app bar, builds the
 * pager, starts observing, then makes back press finish the activity. Pull-to-refresh asks the
 * visible tab's child fragment to refresh. Results from the multiple-permission launcher go to the
 * permissions observer.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import android.Manifest
import android.animation.ValueAnimator
import android.view.View
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.activity.result.contract.ActivityResultContracts
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.recent.OrderRecentsFragment
import app.favorites.FavoritesFragment
import app.common.AppBarStateChangeListener
import app.common.viewBindingDelegate
import app.order.OrderPagerAdapter
import app.util.PermissionObserver
import model.Screen
import app.result.Optional
import ui.binding.GuestUserIncludeBinding
import dashboard.DashboardConfig
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import javax.inject.Inject

class DashboardHomeFragment : HiltDashboardHomeFragment(R.layout.fragment_dashboard_home),
    OrderDashboardListener {
    private val binding by viewBindingDelegate(GuestUserIncludeBinding::bind)

    private var animator: ValueAnimator? = null
    private val orderViewModel: OrderDashboardViewModel by viewModels()

    private val args: DashboardHomeFragmentArgs by navArgs()

    @Inject
    lateinit var permissionsRepository: PermissionObserver

    lateinit var adapter: OrderPagerAdapter

    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment reaches the started state; registering later throws.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { onPermissionResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animator = ValueAnimator()
        // Added in onCreate, so the helper observes the fragment's own lifecycle once per instance
        // rather than once per view.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, DashboardConfig()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        setupViewPager()
        orderViewModel.ordersLiveData.observe(viewLifecycleOwner) {
            with(binding) {
                // A Present value supplies firstName for the greeting and shows the pager layout.
                // Any other Optional hides the pager and shows the guest buttons.
                if (it is Optional.Present) {
                    showWelcomeState()
                    userInclude.welcomeUserText.text =
                        getString(
                            R.string.dashboard_home_welcome_user,
                            it.value.firstName
                        )
                } else {
                    showPlaceholderState()
                }
            }
        }
        // Back press closes the hosting activity
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                requireActivity().finish()
            }
    }

    override fun onRefresh() {
        binding.userInclude.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDismiss() {
        binding.userInclude.swipeRefreshLayout.isRefreshing = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showWelcomeState() = with(binding) {
        guestInclude.buttonContainer.isVisible = false
        userInclude.coordinatorLayout.isVisible = true
    }

    private fun showPlaceholderState() = with(binding) {
        guestInclude.buttonContainer.isVisible = true
        userInclude.coordinatorLayout.isVisible = false
    }

    private fun openSignUp(view: View) {
        startActivity(SignUpActivity.createIntent(requireActivity(), Screen.Home))
    }

    private fun openLogin(view: View) {
        startActivity(LogInActivity.createIntent(requireActivity(), Screen.Home))
    }

    // Handles the action to navigate from the dashboard home to order screen screen
    private fun navigateToOrder(view: View) {
        findNavController()
            .navigate(R.id.action_nav_dashboard_home_to_nav_dashboard_order)
    }

    private fun setupViewPager() {
        adapter = OrderPagerAdapter(childFragmentManager, requireContext())
        binding.userInclude.viewPager.adapter = adapter
        // Links the tabs to the pager, so tab titles and selection follow the adapter's pages.
        binding.userInclude.orderTabLayout.setupWithViewPager(binding.userInclude.viewPager)
        //selectPage
        if (args.page != HomePage.Unspecified) {
            // The enum ordinal doubles as the pager index: RecentOrders is 0 and FavoriteOrders is
            // 1, matching the indexes that refreshCurrentFragment handles. The app bar is
            // collapsed so the chosen page is visible at once.
            binding.userInclude.viewPager.currentItem = args.page.ordinal
            binding.userInclude.appBarLayout.setExpanded(false)
        }
    }

    private fun refreshCurrentFragment() {
        val fragments = childFragmentManager.fragments
        // Finds the child by type among all child fragments. firstOrNull turns a child that isn't
        // created yet into a no-op, and any index other than 0 or 1 does nothing.
        when (binding.userInclude.viewPager.currentItem) {
            0 -> {
                fragments.filterIsInstance<OrderRecentsFragment>()
                    .firstOrNull()?.openRecentOrdersTab()
            }
            1 -> {
                fragments.filterIsInstance<FavoritesFragment>().firstOrNull()?.trackScreenView()
            }
        }
    }

    private fun setupListeners() {
        with(binding.guestInclude) {
            signUpButton.setOnClickListener(::openSignUp)
            logInButton.setOnClickListener(::openLogin)
            //to order tab
            startNewOrderButton.setOnClickListener(::navigateToOrder)
        }
        val appBarStateListener = AppBarStateChangeListener()
        with(binding.userInclude) {
            appBarLayout.setTouchscreenBlocksFocus(false)
            appBarLayout.addOnOffsetChangedListener(appBarStateListener)
            // Returning true tells SwipeRefreshLayout that the child can still scroll up. The pull
            // gesture therefore starts only when isExpanded is true, so a collapsed bar expands
            // first instead of refreshing.
            swipeRefreshLayout.setOnChildScrollUpCallback { parent, child ->
                !appBarStateListener.isExpanded
            }
            swipeRefreshLayout.setOnRefreshListener {
                refreshCurrentFragment()
            }
            // Resolves the color through the application context rather than the fragment's
            // context.
            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    DrabeLioApplication.appContext(),
                    R.color.colorPrimary
                )
            )
            startOrderButton.setOnClickListener(::openOrderTab)
        }
    }

    private fun openOrderTab(view: View) {
        (requireActivity() as? DashboardActivity)?.let {
            it.binding.dashboardBottomNavigationBar.selectedItemId = R.id.nav_dashboard_order
        }
    }

    /**
     * Location setup needs both fine and coarse permissions. A missing key counts as denied,
     * because null == true is false. Example: {FINE=true, COARSE=false} skips onLocationGranted,
     * but the observer is still notified with both keys, granted or not.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Initialize location updates if location permission (fine and coarse) is granted
        if ((permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true) &&
            (permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true)
        ) {
            onLocationGranted()
        }
        // Notify the permissions repository of the permission changes
        permissionsRepository.notifyPermissionsChanged(*permissions.keys.toTypedArray())
    }

    private fun onLocationGranted() {
        onLocationReady()
    }

    private fun onLocationReady() {
    }
}
