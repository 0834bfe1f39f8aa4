/*
 * Hosts the signed-in dashboard. It inflates the layout, ties the bottom navigation bar and a
 * full-width side drawer to a NavController, and routes each drawer pick to a navigation action, a
 * web link, a social page or a sign-in screen. A DashboardPage extra in the launch intent picks a
 * first destination. App-link intents that arrive later go to the NavController, and when a basket
 * exists a cancel-order dialog comes first. Fragments call configure with a DashboardConfig to set
 * the toolbar title, the nav icon, the status bar colours and which bars, buttons and cart badge
 * are visible. Between onStart and onStop the basket presenter is bound to its view and a
 * default-network callback is registered, while the pay client lives from onCreate to onDestroy.
 */
package com.seltatix.apps.stock.views.dashboard

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity
import com.seltatix.apps.stock.views.dialog.FullScreenAlertActivity
import com.seltatix.apps.stock.views.home.order.dashboard.HomePage
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.widgets.AppDrawerMenuView
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.zipscene.mobile.sns.R
import kotlinx.coroutines.launch
import api.client.NavActions
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.RadarTracker
import app.common.WebLinks
import app.core.BasketManager
import app.data.DataRefresher
import app.dialogs.LoadingDialog
import app.dialogs.ToolkitDialog
import logging.Logger
import app.model.store.UserProfile
import app.profile.ApplicationUser
import push.PushNotificationRepository
import app.preferences.typed.TypedPreferences
import app.ui.ViewVisibilityUtils
import app.dialogs.DialogHelper
import app.util2.SocialLinks
import checkout.cancel.BasketNavigator
import checkout.cancel.BasketPresenter
import checkout.cancel.BasketView
import dashboard.DashboardConfig
import dashboard.DashboardConfigurator
import googlepay.GPayClient
import javax.inject.Inject
import model.Screen
import ui.binding.ActivityDashboardBinding

/**
 * Home activity hosting the dashboard navigation, drawer and toolbar.
 */
class DashboardActivity :
    DashboardActivityBase(),
    DashboardConfigurator {


    /**
     * Pages that startPage can request. onCreate maps NONE to no action, so the nav graph stays on
     * its start destination.
     */
    enum class DashboardPage {
        HOME,
        REWARDS,
        ORDER,
        SCAN,
        NONE
    }

    companion object Launcher {

        /**
         * Starts the dashboard in a fresh task. The clear-task flags remove every activity already
         * in the task, so the dashboard becomes the only screen, and the page travels as a
         * Serializable extra.
         */
        fun startPage(context: Context, pageNumber: DashboardPage) {
            val intent = Intent(context, DashboardActivity::class.java).apply {
                // This key must match the one read back in onCreate, or the page is silently
                // ignored.
                putExtra("arg_key_page_number", pageNumber)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }


        /**
         * Builds a plain intent with no page extra, so onCreate skips the initial navigation.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DashboardActivity::class.java)
        }
    }


    /**
     * Asks for confirmation before signing out. Confirming closes the drawer, cancels this app's
     * posted notifications, resets analytics and then signs out; cancelling only dismisses the
     * dialog.
     */
    private fun showLogOutDialog() {
        DialogHelper.showDialog(
            this,
            getString(R.string.log_out_confirmation_dialog_text),
            getString(R.string.log_out_confirmation_dialog_title_text),
            getString(R.string.log_out_confirmation_dialog_confirmation_button_text),
            { _, _ ->
                closeDrawer()
                NotificationManagerCompat.from(this).cancelAll()
                AnalyticsTracker.getInstance().reset()
                // The sign-out runs in lifecycleScope, so its coroutine is cancelled if the
                // activity is destroyed before it finishes.
                lifecycleScope.launch {
                    DrabeLioApplication.instance.auth.signOut()
                }
            },
            getString(R.string.log_out_confirmation_dialog_cancel_button_text),
            { dialog: DialogInterface, _: Int -> dialog.dismiss() },
            true
        )

    }

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDashboardBinding

    /**
     * Resolved from the fragmentNavigationHost container in onCreate. Drawer clicks, deep links
     * and the bottom bar all navigate through it.
     */
    lateinit var navController: NavController

    /**
     * Created in onCreate as a BasketNavigator wrapping navController and orderHostState, then
     * attached in onStart and detached in onStop.
     */
    private lateinit var orderHostView: BasketView
    /**
     * Lives as long as the activity, and onBackPressed asks it to cancel an order before normal
     * back handling.
     */
    private val orderHostState = BasketPresenter()

    /**
     * Used only in onNewIntent, to decide whether a deep link needs the cancel-order confirmation
     * first.
     */
    private val basketViewModel: BasketViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()
    /**
     * Its loading flag drives the loading dialog; its events are only logged.
     */
    private val stateViewModel: StartOrderViewModel by viewModels()


    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    /**
     * Attached in onCreate, fed activity results in onActivityResult, and disconnected in
     * onDestroy.
     */
    @Inject
    internal lateinit var hwayGPayClient: GPayClient

    @Inject
    lateinit var trackingHelper: TypedPreferences


    private fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * identify user in mParticle
     */
    private fun identifyUser() {
        // A null state or a missing email becomes an empty string, and no identity login is made.
        // Because this runs once at the end of onCreate, a state that arrives later is never
        // identified here.
        val emailID = dashboardViewModel.state.value?.emailAddress ?: ""
        if (emailID.isNotEmpty()) {
            val request =
                IdentityApiRequest.withEmptyUser().email(emailID).build()
            // The safe calls make this a no-op when no instance or identity API is returned.
            MParticle.getInstance()?.Identity()?.login(request)
        }



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the pay client can see the outcome of activities it launched.
        hwayGPayClient.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Closes the drawer for every item, then dispatches on it: in-app screens go through
     * NavActions, information pages through WebLinks, and social pages through
     * launchWithBrowserFallback.
     */
    private inner class DrawerMenuListener : AppDrawerMenuView.MenuListener {
        override fun onMenuItemClick(navigationBarItem: DashboardMenuItem) {
            Logger.log("DrawerItemClickListener::onMenuItemClick - $navigationBarItem")
            closeDrawer()
            when (navigationBarItem) {
                DashboardMenuItem.AboutUs -> {
                    WebLinks.openAboutUs(this@DashboardActivity)
                }

                DashboardMenuItem.AccountHistory -> {
                    navController.navigate(NavActions.historyAction())
                }

                DashboardMenuItem.CloseMenu -> {
                    closeDrawer()
                }

                DashboardMenuItem.ContactUs -> {
                    WebLinks.openContactUs(this@DashboardActivity)
                }

                DashboardMenuItem.EditProfile -> {
                    navController.navigate(NavActions.userProfileAction())
                }

                DashboardMenuItem.FavoriteOrders -> {
                    // FavoriteOrders and RecentOrders reuse the home action with a page selected,
                    // while Offers below uses the same action with no page.
                    navController.navigate(NavActions.dashboardHomeAction().setPage(HomePage.FavoriteOrders))
                }

                DashboardMenuItem.Inbox -> {
                    navController.navigate(NavActions.inboxAction())
                }

                DashboardMenuItem.ManageAddresses -> {
                    navController.navigate(NavActions.manageDeliveryAddressesAction())
                }

                DashboardMenuItem.ManagePayments -> {
                    navController.navigate(NavActions.managePaymentMethodsAction())
                }

                DashboardMenuItem.NutritionalInfo -> {
                    WebLinks.openNutritional(this@DashboardActivity)
                }

                DashboardMenuItem.Offers -> {
                    navController.navigate(NavActions.dashboardHomeAction())
                }

                DashboardMenuItem.PrivacyPolicy -> {
                    WebLinks.openPrivacyPolicy(this@DashboardActivity)
                }

                DashboardMenuItem.RecentOrders -> {
                    navController.navigate(NavActions.dashboardHomeAction().setPage(HomePage.RecentOrders))
                }

                DashboardMenuItem.Rewards -> {
                    navController.navigate(NavActions.rewardsAction())
                }

                DashboardMenuItem.Settings -> {
                    navController.navigate(NavActions.settingsAction())
                }

                DashboardMenuItem.SignOut -> {
                    // Nothing happens until the user confirms in the dialog.
                    showLogOutDialog()
                }

                DashboardMenuItem.TermsConditions -> {
                    WebLinks.openTermsConditions(this@DashboardActivity)
                }

                DashboardMenuItem.WebSite -> {
                    WebLinks.openWebsite(this@DashboardActivity)
                }

                DashboardMenuItem.FAQ -> {
                    WebLinks.openFaqs(this@DashboardActivity)
                }

                DashboardMenuItem.Facebook -> {
                    // Opening a social page can throw ActivityNotFoundException when nothing
                    // handles the intent, and the wrapper shows an error dialog instead of
                    // crashing.
                    launchWithBrowserFallback { openFacebookPage() }
                }

                DashboardMenuItem.Instagram -> {
                    launchWithBrowserFallback { openInstagramPage() }
                }

                DashboardMenuItem.Twitter -> {
                    launchWithBrowserFallback { openTwitterPage() }
                }

                DashboardMenuItem.LogIn -> {
                    closeDrawer()
                    // Screen.Home is passed to both log-in and sign-up so they know the dashboard
                    // home started them.
                    LogInActivity.start(this@DashboardActivity, Screen.Home)
                }

                DashboardMenuItem.SignUp -> {
                    closeDrawer()
                    SignUpActivity.start(this@DashboardActivity, Screen.Home)
                }
            }
        }

    }


    /**
     * Runs after setupNavController in onCreate and installs the menu icon that opens this drawer.
     */
    private fun setupDrawer() {
        setupToolbarNavigation()
        // Make drawer cover entire screen.
        binding.drawerMenu.layoutParams.width = resources.displayMetrics.widthPixels
        binding.drawerMenu.menuListener = DrawerMenuListener()
        // The state may still be null at this point; the observer in onCreate calls handleUser,
        // which updates the drawer on every later change.
        binding.drawerMenu.setUser(dashboardViewModel.state.value)
    }


    /**
     * Restores the menu icon and its click listener. configure calls this again for the DRAWER
     * icon type after other types have replaced the navigation icon.
     */
    private fun setupToolbarNavigation() {
        binding.toolbarContainer.toolbar.setNavigationIcon(R.drawable.ic_menu)
        binding.toolbarContainer.toolbar.setNavigationOnClickListener { openDrawer() }
    }

    private fun setupNavController() {
        // Keeps the bottom bar selection in step with navigation. A destination id found in
        // navMenuMap highlights its mapped item, and any other id is looked up directly; a null
        // findItem result leaves the current selection unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val menuId = navMenuMap[destination.id] ?: destination.id
            binding.dashboardBottomNavigationBar.menu.findItem(menuId)?.isChecked = true
        }
        // Registered after the listener above, so both react when an item is tapped or a
        // destination changes.
        binding.dashboardBottomNavigationBar.setupWithNavController(navController)
        // to use color from material menu color for the bottom navigation.
        binding.dashboardBottomNavigationBar.itemIconTintList = null
    }

    /**
     * open facebook page
     */
    private fun openFacebookPage() {

        // The page id and the URL both come from string resources, and SocialLinks decides how
        // each is used.
        val facebookPageId = resources.getString(R.string.facebookPageId)
        val integrationUrl = resources.getString(R.string.facebookPageUrl)
        SocialLinks.openFacebook(this, facebookPageId, integrationUrl)
    }

    /**
     * open instagram page
     */
    private fun openInstagramPage() {
        val instagramPageId = resources.getString(R.string.instagramPageId)
        SocialLinks.openInstagram(this, instagramPageId)
    }


    /**
     * open twitter page
     */
    private fun openTwitterPage() {
        SocialLinks.openTwitter(this, getString(R.string.twitterPageId))
    }

    /**
     * tryCancelOrder returns true when it has consumed the back press; only on false does default
     * back handling run.
     */
    override fun onBackPressed() {
        if (!orderHostState.tryCancelOrder()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before findNavController, because the host fragment lives
        // inside it.
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navController = Navigation.findNavController(this, R.id.fragmentNavigationHost)
        // LiveData delivers values only once the activity is started, so handleUser first runs
        // after onCreate, when the drawer already exists.
        dashboardViewModel.state.observe(this) { handleUser(it) }
        setupNavController()
        setupDrawer()

        // start order

        stateViewModel.isLoading.observe(this) {
            refreshLoadingState()
        }

        stateViewModel.events.observe(this) {
            // ErrorEvent is logged with its throwable; every other event is logged by its string
            // form only.
            val event = it.value
            when (event) {
                is ErrorEvent -> {
                    Logger.logError(event.throwable, "OrderStarter error = $event")
                }

                else -> {
                    Logger.log("OrderStarter event = $event")
                }
            }
        }
        // Created after navController exists, and onStart runs after onCreate, so the view is
        // ready before attachView.
        orderHostView = BasketNavigator(this, navController, orderHostState)
        hwayGPayClient.attach(this)

        // The extra is null for createIntent or external launches, and the type check rejects any
        // non-DashboardPage value. For example, startPage(ctx, REWARDS) navigates to the rewards
        // action on top of the start destination.
        val intentPageNumber = intent?.getSerializableExtra("arg_key_page_number")
        if (intentPageNumber != null && intentPageNumber is DashboardPage) {
            val action = when (intentPageNumber as DashboardPage) {
                DashboardPage.HOME -> {
                    NavActions.dashboardHomeAction()
                }

                DashboardPage.REWARDS -> {
                    NavActions.rewardsAction()
                }

                DashboardPage.ORDER -> {
                    NavActions.startOrderAction()
                }

                DashboardPage.SCAN -> {
                    NavActions.scanAction()
                }

                DashboardPage.NONE -> {
                    null
                }
            }

            if (action != null) {
                navController.navigate(action)
            }

        }

        // These run on every onCreate, including recreation after a configuration change, not only
        // on first launch.
        RadarTracker.syncTracking(this)
        identifyUser()
        DataRefresher.checkForcedUpdate(this)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach in onCreate, so the pay client releases this activity when it is
        // destroyed.
        hwayGPayClient.disconnect(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(newIntent: Intent) {
        // setIntent comes first so that the later reads of intent see the new intent rather than
        // the one that created the activity.
        setIntent(newIntent)
        super.onNewIntent(newIntent)
        // Make sure the deeplink data is handled.
        intent?.let {
            if (isAppLink(it)) {
                // With a basket in progress, the link is handled only inside the confirmation
                // callback. That callback clears the basket, pops back to home with home kept
                // (inclusive false), and then hands over the deep link.
                if (basketViewModel.hasBasket()) {
                    Logger.log("onNewIntent() deeplink handled after order cancelation")
                    orderHostView.showCancelOrderDialog {
                        BasketManager.getInstance().clear()
                        navController.popBackStack(R.id.nav_dashboard_home, false)
                        navController.handleDeepLink(intent)
                        Logger.log("onNewIntent() deeplink handled after order cancelation")
                    }
                } else {
                    Logger.log("onNewIntent() deeplink handled")
                    navController.handleDeepLink(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the enabled state is re-read each time the activity returns to
        // the foreground.
        pushNotificationRepository.refreshEnabledState()
    }

    override fun onStart() {
        super.onStart()
        // The presenter has a view only between onStart and onStop. onStop detaches it, so calls
        // made while the activity is stopped reach no view.
        orderHostState.attachView(orderHostView)
        // Registration is paired with onStop, which keeps the callback registered at most once at
        // any time.
        registerConnectivityCallback()
    }

    override fun onStop() {
        super.onStop()
        orderHostState.detachView()
        unregisterConnectivityCallback()
    }

    /**
     * loading popup
     */
    private fun refreshLoadingState() {
        // A null value counts as not loading and dismisses any current dialog.
        if (stateViewModel.isLoading.value == true) {
            LoadingDialog.showLoading(this, "")
        } else {
            LoadingDialog.dismissCurrent()
        }
    }

    /**
     * The lazy delegate yields one instance, which matters because unregisterNetworkCallback needs
     * the exact object that was registered. Only loss is handled, so regaining a network does not
     * close the alert from here.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                FullScreenAlertActivity.start(this@DashboardActivity)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun registerConnectivityCallback() {
        // Callbacks report only changes after registration, so when the device is already offline
        // this explicit check is the only thing that shows the alert.
        if (!AppUtils.isNetworkConnected(this)) {
            FullScreenAlertActivity.start(this)
        }
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun unregisterConnectivityCallback() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * handle user profile
     */
    private fun handleUser(user: UserProfile?) {
        binding.drawerMenu.setUser(user)
        if (user is ApplicationUser) {
            if (!user.isEnabled()) {
                // incomplete user. go back to profile completion
                CompleteProfileActivity.start(this)
                overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                ) // Smooth transition
                // When a basket is in progress the dashboard stays in the back stack, so the order
                // survives the trip to profile completion; otherwise it finishes.
                if (BasketManager.getInstance().basket == null) {
                    finish() // No basket in progress: close the dashboard
                }
            }
        }
    }


    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }


    /**
     * Catches only ActivityNotFoundException; any other exception from the action propagates. The
     * dialog offers a single primary button.
     */
    private fun launchWithBrowserFallback(action: () -> Unit) {
        try {
            action()
        } catch (theException: ActivityNotFoundException) {
            ToolkitDialog.showWithActions(
                supportFragmentManager,
                ToolkitDialog.Arguments(
                    headerText = getString(R.string.no_browser_found_error_header),
                    messageText = getString(R.string.no_browser_found_error_description),
                    primaryCtaText = getString(R.string.no_browser_found_error_cta)
                )
            )

        }
    }

    /**
     * Applies the config in a fixed order: title, nav icon, status bar, view visibility, then the
     * cart badge and its listener.
     */
    override fun configure(dashboardConfig: DashboardConfig) {
        Logger.log("updateState(${dashboardConfig}) ${navController.currentDestination}")

        // EmptyTitleConfig shows the back button and leaves any earlier title text in place, while
        // Text hides it and sets both title and subtitle.
        when (val titleConfig = dashboardConfig.titleConfig) {
            is DashboardConfig.TitleConfig.EmptyTitleConfig -> {
                setBackButtonVisible(true)
            }

            is DashboardConfig.TitleConfig.Text -> {
                setBackButtonVisible(false)
                setTitle(titleConfig.title)
                setSubtitle(titleConfig.subTitle)
            }
        }

        // Icon types not listed fall to the else branch and keep whatever navigation icon is
        // already set. CLOSE removes the toolbar icon, and the close button's visibility is set
        // further down.
        when (dashboardConfig.navIconConfig.navIconType) {
            DashboardConfig.NavIconType.BACK -> {
                setNavigationAsBackButton(R.drawable.ic_back)
            }

            DashboardConfig.NavIconType.CLOSE -> {
                clearNavigationButton()
            }

            DashboardConfig.NavIconType.DRAWER -> {
                setupToolbarNavigation()
            }

            else -> {}
        }


        val theWindow = window
        // Sets the background and icon contrast together: black with light icons, or white with
        // dark icons. Any other style leaves the window as it is.
        when (dashboardConfig.statusBarConfig) {
            DashboardConfig.StatusBarStyle.Dark -> {
                theWindow.statusBarColor = Color.BLACK
                val windowInsetsController =
                    WindowInsetsControllerCompat(theWindow, theWindow.decorView)
                windowInsetsController.isAppearanceLightStatusBars = false
            }

            DashboardConfig.StatusBarStyle.Light -> {
                theWindow.statusBarColor = Color.WHITE
                val windowInsetsController =
                    WindowInsetsControllerCompat(theWindow, theWindow.decorView)
                windowInsetsController.isAppearanceLightStatusBars = true
            }

            else -> {}
        }

        ViewVisibilityUtils.setViewVisible(binding.dashboardBottomNavigationBar, dashboardConfig.hasBottomBar)
        ViewVisibilityUtils.setViewVisible(
            binding.toolbarContainer.toolbarContainer,
            dashboardConfig.hasToolbar
        )
        ViewVisibilityUtils.setViewVisible(binding.toolbarContainer.closeBtn, dashboardConfig.hasCloseButton)
        // closeWord and appToolbarCartWord are found by id through findViewById rather than
        // through the binding.
        ViewVisibilityUtils.setViewVisible(findViewById(R.id.closeWord), dashboardConfig.hasCloseButton)

        // The badge is shown along with the cart icon here, then checked again below against the
        // item count.
        binding.toolbarContainer.appToolbarCartActionButton.isVisible =
            dashboardConfig.cartIconConfig.hasCartIcon
        binding.toolbarContainer.appToolbarCartProductsBadge.isVisible =
            dashboardConfig.cartIconConfig.hasCartIcon
        ViewVisibilityUtils.setViewVisible(findViewById(R.id.appToolbarCartWord), dashboardConfig.cartIconConfig.hasCartIcon)

        if (dashboardConfig.cartIconConfig.hasCartIcon) {
            val basket = BasketManager.getInstance().basket
            // Sums quantities rather than counting product lines, so quantities 2 and 3 give a
            // badge of "5". A missing basket or product list gives 0, which hides the badge.
            val numberOfItems = basket?.products?.map { it.quantity }?.sum() ?: 0
            ViewVisibilityUtils.setViewVisible(
                binding.toolbarContainer.appToolbarCartProductsBadge,
                numberOfItems > 0
            )
            binding.toolbarContainer.appToolbarCartProductsBadge.text = numberOfItems.toString()
            // The listener is replaced on each call, so a tap runs the callback of the most recent
            // config that showed the cart icon.
            binding.toolbarContainer.appToolbarCartActionButton.setOnClickListener {
                dashboardConfig.cartIconConfig.onCartIconPressed()
            }
        }
    }


}
