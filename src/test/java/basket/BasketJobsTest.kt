/*
 * Drives the basket screen as a user would. A guest or member basket is built on a StubServer at
 * port 8089 through BasketManager and OloBasketService. StartHarness then launches the app's
 * start, DashboardActivity is built, and its nav host navigates to the basket. Tests tap views and
 * check the server's copy of the basket through BasketApi. Screen work posts back to the main
 * looper, so every wait goes through waitFor, which idles the looper and polls a value. waitFor
 * fails on timeout, or on a crash caught by the replaced uncaught-exception handler. Setup that
 * calls the network while screens are live runs in beside, which runs a block on a worker thread
 * while idling the main looper.
 */
package basket

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import api.client.NavActions
import api.client.ViewIds
import api.olo.BasketApi
import api.olo.RestaurantApi
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.seltatix.apps.stock.views.order.basket.BasketProductView
import com.seltatix.apps.stock.views.order.handoffselection.ChangeHandoffModeFragment
import com.seltatix.apps.stock.views.order.checkout.CurbsideVehicleModalFragment
import com.seltatix.apps.stock.views.order.checkout.CarhopVehicleModalFragment
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltatix.apps.stock.views.change.ChangeTimeFragment
import com.seltatix.apps.stock.views.change.ChangeStoreFragment
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import checkout.CheckoutDeliveryMode
import com.seltatix.apps.stock.views.order.coupon.PromoCodeInputView
import app.core.BasketManager
import app.core.MenuCache
import app.olo2.OloBasketService
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.basket.BasketFragment
import com.zipscene.mobile.sns.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer

/**
 * The basket jobs (29 to 38) on the basket screen as the app opens it: the dashboard from the app's
 * start, a basket built on the stub server through the app's BasketManager, then the global
 * "open basket" action in the dashboard's nav host.
 */
@RunWith(HostStartRunner::class)
class BasketJobsTest {
    private lateinit var server: StubServer
    /**
     * A getter: it reads the application context each time it is used.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        // A fixed port, 8089; onboardingDone runs before openBasket launches the start, which is
        // expected to lead to the dashboard.
        server = StubServer(8089).start()
        StartHarness.onboardingDone(app)
    }

    /**
     * Captured when the test instance is built, before openBasket replaces it, so stopServer can
     * put it back.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stopServer() {
        // As a user leaves the basket: once its own loading (its rewards, recommendations and payments, or a change
        // under way) has ended, so nothing of it still runs when the basket is cleared and the server stops.
        if (::activity.isInitialized) awaitBasketLoaded()
        // Restored only after awaitBasketLoaded, so a crash during that wait is still caught and
        // reported by waitFor.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        BasketManager.getInstance().clear()
        server.stop()
    }

    // ---- helpers ----

    private lateinit var activity: DashboardActivity

    /** A guest basket at the nearest store with [items] (name to quantity), as the menu adds them. */
    private fun basketWith(vararg items: Pair<String, Int>): Basket {
        // Index 0 throws if the search finds no store; the first store found is the basket's
        // store.
        val store = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 4f, 5)[0].toStore()
        BasketManager.getInstance().setBasket(OloBasketService().createBasket(store))
        val products = MenuCache.getInstance().getProducts(store)
        for ((name, quantity) in items) {
            // Each add goes through BasketManager with no modifiers and an empty string; first
            // throws if the menu lacks the name.
            BasketManager.getInstance().addProduct(products.first { it.name == name }, quantity, emptyList(), "")
        }
        // The basket BasketManager holds after the adds; tests use its basketId to query the
        // server.
        return BasketManager.getInstance().basket
    }

    private fun openBasket(): BasketFragment {
        // Only the second part of the launch result, the intent for the next activity, is used.
        val (_, next) = StartHarness.launch(app)
        assertEquals(StartHarness.DASHBOARD, next?.component?.className)
        // setup drives the activity through create, start and resume, and visible attaches its
        // window, so views report as shown.
        activity = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().visible().get()
        // Crashlytics' handler blocks under the test's main thread: report a crash instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // The global action opens the basket; idling runs the fragment transaction it queues.
        nav().navigate(NavActions.openBasketAction())
        idle()
        // Returns once the nav host's current fragment is a BasketFragment.
        return waitFor("basket screen") { current() as? BasketFragment }
    }

    /**
     * Loaded means payments data has arrived and the loading flow reads false; both must hold at
     * once.
     */
    private fun awaitBasketLoaded() = ViewModelProvider(activity)[BasketViewModel::class.java].let { basket ->
        waitFor("the basket's loading") { basket.paymentsDataUpdates.value != null && !basket.getLoadingFlow().value }
    }

    private fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment).navController

    /**
     * The nav host's primary navigation fragment is the destination on screen; tests cast it to
     * the screen they expect.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun idle() = ShadowLooper.idleMainLooper()

    private var crash: Throwable? = null

    /**
     * A 15-second deadline per wait.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            // A false result counts as not yet, so the same helper takes Boolean conditions and
            // nullable lookups: waitFor { n == 2 } returns true once n reaches 2.
            value()?.let { if (it != false) return it }
            // Checked on each pass, so a crash on the main looper fails the wait at once with its
            // cause instead of waiting for the timeout.
            crash?.let { throw AssertionError("Crashed while waiting for $what", it) }
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            // isShown is false for a hidden view or one under a hidden ancestor, so hidden text is
            // left out.
            if (!v.isShown) return
            // Blank texts are skipped, so an empty list means no visible text at all.
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return out
    }

    /**
     * Measures and lays out the whole window at an exact 1080 x 1920, so RecyclerViews create
     * their rows and child lookups can find them.
     */
    private fun layout(view: View) {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    // ---- job 29: review the basket ----

    @Test
    fun basketScreenShowsTheServerBasketsProductsAndTotals() {
        // One line of 2 x 3.99, which is 7.98.
        basketWith("Onion Rings" to 2)
        val fragment = openBasket()
        // The line (2 x 3.99) and the order totals.
        waitFor("products and totals") {
            // Laid out on each pass, so rows and totals bound since the last pass are found.
            layout(fragment.requireView())
            // Both the product name and 7.98 must show, and then the order-total block must hold
            // some text.
            texts(fragment.requireView()).takeIf { t -> t.any { it.contains("Onion Rings") } && t.any { it.contains("7.98") } }
                ?.takeIf { texts(fragment.requireView().findViewById(R.id.basketOrderTotal)).isNotEmpty() }
        }
    }

    @Test
    fun plusMinusAndRemoveWithConfirmUpdateTheServerBasket() {
        val id = basketWith("Onion Rings" to 1, "Cookie" to 2).basketId
        val fragment = openBasket()
        // Two lines in the basket, so the wait is for two rows.
        waitFor("rows") { layout(fragment.requireView()); rows(fragment).size.takeIf { it == 2 } }

        // tap sends a press and a lift, as the quantity buttons take them.
        tap(row(fragment, "Onion Rings").findViewById(R.id.button_add))
        waitFor("onion rings x2") { serverQuantity(id, "Onion Rings") == 2 }

        tap(row(fragment, "Cookie").findViewById(R.id.button_remove))
        waitFor("cookie x1") { serverQuantity(id, "Cookie") == 1 }

        // At one, minus asks first; the confirm removes the line.
        waitFor("cookie row at 1") { layout(fragment.requireView()); BasketManager.getInstance().basket.products.first { it.name == "Cookie" }.quantity == 1 }
        // At quantity one, minus opens a confirm dialog instead of sending a change.
        tap(row(fragment, "Cookie").findViewById(R.id.button_remove))
        val dialog = waitFor("remove confirm") { fragment.childFragmentManager.findFragmentByTag("ToolkitDialog") }
        // While the dialog is open, the server basket still holds both lines.
        assertEquals(2, BasketApi.getBasket(id).products.size)
        // The primary button confirms, and only then is the line removed.
        dialog.requireView().findViewById<View>(R.id.panelPrimaryButton).performClick()
        waitFor("cookie removed") { BasketApi.getBasket(id).products.none { it.name == "Cookie" } }
    }

    // ---- job 31: promo code ----

    @Test
    fun promoCodeAppliesAndABadCodeShowsTheServersError() {
        val id = basketWith("Onion Rings" to 3).basketId
        val fragment = openBasket()
        // Waits until the fragment's view exists and holds the promo input.
        val promo = waitFor("promo field") { fragment.view?.findViewById<PromoCodeInputView>(R.id.basketPromoCodeInputView) }
        // Once the basket has loaded: each later render of the basket clears a shown coupon error.
        awaitBasketLoaded()

        // "NOPE" is refused by the server, and its error message is shown on the input layout.
        promo.findViewById<TextView>(R.id.inputCouponCodeText).text = "NOPE"
        promo.findViewById<View>(R.id.applyCouponBtn).performClick()
        val error = waitFor("coupon error") { promo.findViewById<TextInputLayout>(R.id.inputCouponCode).error?.toString() }
        assertTrue(error, error.contains("Invalid coupon code"))
        // A refused code leaves the server basket with no coupon.
        assertEquals(null, BasketApi.getBasket(id).coupon)

        promo.findViewById<TextView>(R.id.inputCouponCodeText).text = "WELCOME5"
        promo.findViewById<View>(R.id.applyCouponBtn).performClick()
        waitFor("coupon applied") { BasketApi.getBasket(id).coupon?.couponCode == "WELCOME5" }
        // Once WELCOME5 is on the basket, the server's coupon discount is 5.0.
        assertEquals(5.0, BasketApi.getBasket(id).couponDiscount, 0.001)
    }

    // ---- job 33: tip ----

    @Test
    fun tipChipSetsTheBasketTip() {
        basketWith("Onion Rings" to 2)
        val fragment = openBasket()
        // The basket allows tips: 15 % is chosen at first.
        waitFor("default tip") { Math.abs(BasketManager.getInstance().basket.tip - 1.20) < 0.006 }
        val twenty = waitFor("tip chips") { fragment.view?.findViewById<View>(R.id.fourth) }
        // The fourth chip is the 20 % choice: 20 % of 7.98 is 1.596, about 1.60, and 15 % is
        // 1.197, about 1.20; the 0.006 tolerance covers rounding to cents.
        twenty.performClick()
        waitFor("20 % tip") { Math.abs(BasketManager.getInstance().basket.tip - 1.60) < 0.006 }
    }

    // ---- job 30: upsell ----

    @Test
    fun upsellItemIsAddedToTheServerBasket() {
        val id = basketWith("Onion Rings" to 1).basketId
        val fragment = openBasket()
        // The store menu's featured product not yet in the basket.
        val card = waitFor("recommendation") {
            layout(fragment.requireView())
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.recommendationsList)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.productName)?.text == "Cookie" }
        }
        // The add button on the Cookie card sends the product to the server basket.
        card.findViewById<View>(R.id.buttonAdd).performClick()
        waitFor("cookie added") { serverQuantity(id, "Cookie") == 1 }
    }

    // ---- job 36: handoff mode ----

    @Test
    fun changingTheHandoffModeSetsTheServerBasketsMode() {
        val id = basketWith("Onion Rings" to 1).basketId
        val fragment = openBasket()
        // Non-empty button text shows the basket's data has been bound to the screen.
        waitFor("basket data") { fragment.view?.findViewById<TextView>(R.id.changeOrderTypeCTA)?.text?.isNotEmpty() }
        fragment.requireView().findViewById<View>(R.id.changeOrderTypeCTA).performClick()
        val change = waitFor("handoff screen") { current() as? ChangeHandoffModeFragment }
        // Curbside is chosen first, then the update button sends it.
        change.binding.handoffSelectionCurbsideContainer.performClick()
        change.binding.updateButton.performClick()
        // The server's basket reports the new mode as "curbside".
        waitFor("curbside on the server") { BasketApi.getBasket(id).deliveryMode == "curbside" }
        waitFor("back on the basket") { current() as? BasketFragment }
    }

    // ---- jobs 37, 38: vehicle details ----

    @Test
    fun curbsideCheckoutAsksForTheVehicleAndSetsTheCustomFields() {
        val id = basketWith("Onion Rings" to 1).basketId
        // The mode is set on the server, and the returned basket is stored, before the screen
        // opens.
        BasketManager.getInstance().setBasket(
            OloBasketService().setDeliveryMode(BasketManager.getInstance().basket, CheckoutDeliveryMode.Curbside))
        val fragment = openBasket()
        // isEnabled gives false until checkout is allowed, and waitFor treats false as not yet.
        waitFor("checkout enabled") { fragment.view?.findViewById<View>(R.id.checkoutButton)?.isEnabled }
        fragment.requireView().findViewById<View>(R.id.checkoutButton).performClick()
        val modal = waitFor("vehicle screen") { current() as? CurbsideVehicleModalFragment }
        val view = modal.requireView()

        // No make: the screen says so and nothing is sent.
        view.findViewById<TextView>(R.id.vehicleModel).text = "Civic"
        view.findViewById<TextView>(R.id.vehicleColor).text = "Blue"
        view.findViewById<View>(R.id.saveButton).performClick()
        // One idle, no wait: with no make filled in, the save must have sent nothing by now.
        idle()
        // Every custom field on the server is still blank.
        assertTrue(BasketApi.getBasket(id).customFields.none { !it.value.isNullOrBlank() })

        view.findViewById<TextView>(R.id.vehicleMake).text = "Honda"
        view.findViewById<View>(R.id.saveButton).performClick()
        // Fields are matched by label; all three must carry the entered values at once.
        waitFor("vehicle fields on the server") {
            BasketApi.getBasket(id).customFields.associate { it.label to it.value }
                .takeIf { it["Vehicle Make"] == "Honda" && it["Vehicle Model"] == "Civic" && it["Vehicle Color"] == "Blue" }
        }
        waitFor("the checkout") { current() as? CheckoutFragment }
    }

    @Test
    fun carhopCheckoutAsksForStallAndCarAndSetsTheCustomFields() {
        val id = basketWith("Onion Rings" to 1).basketId
        // With the DineIn mode set, checkout leads to the carhop screen, as the wait below
        // expects.
        BasketManager.getInstance().setBasket(
            OloBasketService().setDeliveryMode(BasketManager.getInstance().basket, CheckoutDeliveryMode.DineIn))
        val fragment = openBasket()
        waitFor("checkout enabled") { fragment.view?.findViewById<View>(R.id.checkoutButton)?.isEnabled }
        fragment.requireView().findViewById<View>(R.id.checkoutButton).performClick()
        val modal = waitFor("carhop screen") { current() as? CarhopVehicleModalFragment }
        val view = modal.requireView()
        view.findViewById<TextView>(R.id.vehicleStallNumber).text = "7"
        view.findViewById<TextView>(R.id.vehicleMake).text = "Ford"
        view.findViewById<TextView>(R.id.vehicleColor).text = "Red"
        view.findViewById<View>(R.id.saveButton).performClick()
        waitFor("carhop fields on the server") {
            BasketApi.getBasket(id).customFields.associate { it.label to it.value }
                .takeIf { it["Stall #"] == "7" && it["Car Make"] == "Ford" && it["Car Color"] == "Red" }
        }
        waitFor("the checkout") { current() as? CheckoutFragment }
    }

    // ---- job 34: time ----

    @Test
    fun changingTheTimeSetsTheServerBasketsTime() {
        val id = basketWith("Onion Rings" to 1).basketId
        val fragment = openBasket()
        waitFor("basket data") { fragment.view?.findViewById<TextView>(R.id.deliveryTimeBtn)?.text?.isNotEmpty() }
        fragment.requireView().findViewById<View>(R.id.deliveryTimeBtn).performClick()
        val change = waitFor("time screen") { current() as? ChangeTimeFragment }
        // Waits for an adapter with more than one entry, so index 1 exists.
        val spinner = waitFor("time slots") { change.getBinding.timeSpinner.takeIf { it.adapter != null && it.adapter.count > 1 } }
        // Later is chosen before the slot, then the proceed button sends the time.
        change.getBinding.timeSelectionLaterContainer.performClick()
        spinner.setSelection(1)
        idle()
        change.getBinding.proceedButton.performClick()
        // Waits until the server's basket has a time wanted.
        waitFor("time on the server") { BasketApi.getBasket(id).timeWanted }
        waitFor("back on the basket") { current() as? BasketFragment }
    }

    @Test
    fun customTipOutOfRangeIsRefusedAndAnAmountSetsTheBasketTip() {
        basketWith("Onion Rings" to 2)
        val fragment = openBasket()
        waitFor("default tip") { Math.abs(BasketManager.getInstance().basket.tip - 1.20) < 0.006 }
        // The fifth chip opens the custom tip dialog.
        fragment.requireView().findViewById<View>(R.id.fifth).performClick()
        val dialog = waitFor("custom tip dialog") { fragment.childFragmentManager.findFragmentByTag("select_custom_tip_dialog_fragment") }
        val input = dialog.requireView().findViewById<TextView>(ViewIds.tipInput)
        input.text = "250"
        dialog.requireView().findViewById<View>(ViewIds.confirmButton).performClick()
        // One idle after the refused amount; the dialog must still be added.
        idle()
        // Over 200: refused, the dialog stays and the tip is unchanged.
        assertTrue(dialog.isAdded)
        assertEquals(1.20, BasketManager.getInstance().basket.tip, 0.006)
        // An amount within range is accepted and becomes the tip itself.
        input.text = "3.50"
        dialog.requireView().findViewById<View>(ViewIds.confirmButton).performClick()
        // Compared exactly: the tip must be 3.50, not a percentage of the subtotal.
        waitFor("custom tip") { BasketManager.getInstance().basket.tip == 3.50 }
    }

    // ---- job 32: loyalty reward ----

    /** A signed-in member's basket at the nearest store with two onion rings; the basket screen open, its reward card tapped. */
    private fun applyTheSignUpReward(email: String): Pair<String, BasketFragment> {
        // Each test passes its own email, so each signs up a new member.
        StartHarness.signUp(app, email, "secret1", "DT-101")
        // Run in beside because these network calls post back to the main looper.
        val id = beside {
            val store = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 4f, 5)[0].toStore()
            // The basket comes from selectStore for the member, not from createBasket as in
            // basketWith.
            BasketManager.getInstance().setBasket(OloBasketService().selectStore(store))
            val onionRings = MenuCache.getInstance().getProducts(store).first { it.name == "Onion Rings" }
            // addProduct returns the updated basket; its id is used to query the server.
            BasketManager.getInstance().addProduct(onionRings, 2, emptyList(), "").basketId
        }
        val fragment = openBasket()
        // The member's sign-up reward, offered on the basket.
        val redeem = waitFor("reward card") {
            layout(fragment.requireView())
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.availableOffersList)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.rewardName)?.text == "Welcome Fries" }
                ?.findViewById<View>(R.id.redeemBtn)?.takeIf { it.isShown && it.isEnabled }
        }
        // The redeem button is clicked only once it is shown and enabled on the Welcome Fries
        // card.
        redeem.performClick()
        // The reward counts as applied once the server basket lists it.
        waitFor("reward on the server basket") { BasketApi.getBasket(id).appliedRewards.any { it.description == "Welcome Fries" } }
        return id to fragment
    }

    private fun totals(fragment: BasketFragment): List<String> {
        layout(fragment.requireView())
        return texts(fragment.requireView().findViewById(R.id.basketOrderTotal))
    }

    @Test
    fun loyaltyRewardAppliedFromTheBasketReachesTheServerAndTheTotals() {
        val (id, fragment) = applyTheSignUpReward("bsk32@example.com")
        assertEquals(3.29, BasketApi.getBasket(id).discount, 0.001)
        waitFor("discount in the totals") { totals(fragment).any { it.contains("3.29") } }
    }

    @Test
    fun appliedRewardShowsInItsOwnSectionAndUnapplyTakesItOff() {
        val (id, fragment) = applyTheSignUpReward("bsk32u@example.com")
        // The applied reward leaves the offers for the reward section, which offers to take it off.
        val unapply = waitFor("unapply in the reward section") {
            // Laid out before isShown is read, so the reward section's button reports its current
            // visibility.
            fragment.requireView().findViewById<View>(R.id.unApplyUseBankedRewardBtn).takeIf { layout(fragment.requireView()); it.isShown }
        }
        unapply.performClick()
        waitFor("reward off the server basket") { BasketApi.getBasket(id).appliedRewards.isEmpty() }
        // With the reward off, the server's discount returns to zero.
        assertEquals(0.0, BasketApi.getBasket(id).discount, 0.001)
        waitFor("no discount in the totals") { totals(fragment).none { it.contains("3.29") } }
    }

    // ---- job 35: change the store ----

    @Test
    fun changingTheStoreTransfersTheBasketAndShowsTheDisclaimer() {
        // Location permission and a fix are set before the basket is built and the screens open.
        placeTheDevice()
        val old = beside {
            basketWith("Onion Rings" to 1)
            val shake = MenuCache.getInstance().getProducts(BasketManager.getInstance().basket.store).first { it.name == "Milkshake" }
            // A modifier with only its id set, sent as a selected choice with quantity 1.
            val vanilla = ProductModifier().apply { modifierId = 30020101 }
            BasketManager.getInstance().addProduct(shake, 1, listOf(ProductModifierSelected(vanilla, 1)), "").basketId
        }
        val fragment = openBasket()
        waitFor("basket data") { fragment.view?.findViewById<TextView>(R.id.deliveryAddressBtn)?.text?.isNotEmpty() }
        fragment.requireView().findViewById<View>(R.id.deliveryAddressBtn).performClick()
        waitFor("change store screen") { current() as? ChangeStoreFragment }
        // The Riverside store's card, where it starts an order.
        val card = waitFor("Riverside card") {
            layout(activity.window.decorView)
            // From the text view showing the address, walks up the parents to the view whose own
            // parent is a LocationCardView; the button is found inside that view.
            views(activity.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.contains("250 River Rd") }
                ?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> (v.parent as? View)?.javaClass?.simpleName == "LocationCardView" } }
        }
        card.findViewById<View>(R.id.button).performClick()
        // Back on the basket, now at Riverside (store 102) without the milkshake it does not sell.
        val basket = waitFor("basket at Riverside") { (current() as? BasketFragment)?.let { BasketManager.getInstance().basket.takeIf { it.store.id == "102" } } }
        // The transfer leaves a basket with a new id.
        assertTrue(basket.basketId != old)
        // Only onion rings moved to the new basket on the server.
        assertEquals(listOf("Onion Rings"), BasketApi.getBasket(basket.basketId).products.map { it.name })
        // The disclaimer appears in a dialog tagged ToolkitDialog on the basket screen.
        val dialog = waitFor("disclaimer") { (current() as? BasketFragment)?.childFragmentManager?.findFragmentByTag("ToolkitDialog") }
        // Waits for visible text, since the dialog's view can exist before its text is bound.
        val shown = waitFor("disclaimer text") { dialog.view?.let { texts(it) }?.takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), shown.any { it.contains("Milkshake") })
    }

    @Test
    fun changingToADeliveryAddressSetsTheServerBasketsDispatchAddress() {
        placeTheDevice()
        val id = beside { basketWith("Onion Rings" to 3).basketId }
        val fragment = openBasket()
        waitFor("basket data") { fragment.view?.findViewById<TextView>(R.id.deliveryAddressBtn)?.text?.isNotEmpty() }
        fragment.requireView().findViewById<View>(R.id.deliveryAddressBtn).performClick()
        val change = waitFor("change store screen") { current() as? ChangeStoreFragment }
        // The Delivery tab, then the address search it opens.
        views(change.requireView()).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        // The field is laid out on each pass so isShown reflects the tab just selected.
        val field = waitFor("address field") { activity.findViewById<View>(R.id.autocompleteEditText)?.takeIf { layout(it); it.isShown } }
        field.performClick()
        // Null until the field starts the search for a result; then it holds that started
        // activity's intent.
        val search = waitFor("address search") { shadowOf(activity).nextStartedActivityForResult }
        // The search activity is built from its own intent, with the class that
        // StartHarness.activityClass gives for it.
        val autocomplete = Robolectric.buildActivity(StartHarness.activityClass(search.intent), search.intent).setup().get()
        autocomplete.findViewById<TextView>(R.id.editText).text = "100 Main"
        val list = autocomplete.findViewById<ViewGroup>(R.id.recyclerView)
        waitFor("places listed") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The autocomplete's result intent is handed back to the dashboard with RESULT_OK, as if
        // the search had finished.
        shadowOf(activity).receiveResult(search.intent, android.app.Activity.RESULT_OK, shadowOf(autocomplete).resultIntent)
        // The same store delivers there: the basket stays and is dispatched to the address.
        waitFor("dispatch on the server") { BasketApi.getBasket(id).takeIf { it.deliveryMode == "dispatch" } }
        // The street is trimmed before comparing, so surrounding spaces in the server's copy do
        // not matter.
        assertEquals("100 Main St", BasketApi.getBasket(id).deliveryAddress.streetAddress.trim())
        waitFor("back on the basket") { current() as? BasketFragment }
    }

    /** Runs [block] beside the main looper (network calls that post back to it), as the screens do. */
    private fun <T> beside(block: () -> T): T {
        // Set on the worker; runCatching keeps any exception so getOrThrow rethrows it on the test
        // thread.
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }.apply { start() }
        // The main looper is idled between short joins, so the worker's calls that post to it can
        // complete.
        while (worker.isAlive) {
            idle()
            worker.join(10)
        }
        return result!!.getOrThrow()
    }

    /** Location permission granted and a last known fix near the Downtown store. */
    private fun placeTheDevice() {
        // Both fine and coarse location permissions are granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            // The fix's time is now, so it reads as a current location.
            latitude = 39.9620; longitude = -82.9990; time = System.currentTimeMillis()
        })
    }

    /**
     * Lazily yields the root and then each subtree depth-first, hidden views included, unlike
     * texts.
     */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun rows(fragment: BasketFragment): List<BasketProductView> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.productRecyclerView)
        // Only BasketProductView children count; other row types in the list are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? BasketProductView }
    }

    /**
     * Laid out on each pass, so a row bound since the last pass is found.
     */
    private fun row(fragment: BasketFragment, name: String): BasketProductView =
        waitFor("row $name") { layout(fragment.requireView()); rows(fragment).firstOrNull { it.basketProduct?.name == name } }

    /** A finger's press and lift, as the quantity buttons take it. */
    private fun tap(view: View) {
        // Press and lift share one timestamp and the point (1, 1) inside the view.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * Null when the server basket has no line by that name, which a waitFor comparison treats as
     * not yet.
     */
    private fun serverQuantity(id: String, name: String): Int? =
        BasketApi.getBasket(id).products.firstOrNull { it.name == name }?.quantity
}
