/*
 * Runs the menu and product screens under Robolectric against a local stub server. Each test
 * starts from the dashboard the start flow opens, with a fresh basket at the first store the
 * server lists, and moves between screens with the nav host's controller. Helpers find the screen
 * on top of the nav host, collect visible texts, lay RecyclerViews out so their rows exist, and
 * tap rows by their label. The add and edit tests read the basket back from the server through the
 * basket service and check names, choices, cost and quantity. The after-test step clears the
 * shared basket and stops the server, so no test inherits another's state.
 */
package menu

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.olo.RestaurantApi
import app.core.BasketManager
import app.olo2.OloBasketService
import com.seltatix.apps.stock.views.order.menu.MenuFragment
import com.seltatix.apps.stock.views.order.menu.productlist.ProductListFragment
import com.seltatix.apps.stock.views.order.product.ProductDetailsFragment
import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragment
import app.core.MenuCache
import basket.navigation.BasketFragmentDirections
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import org.parceler.Parcels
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
import org.robolectric.shadows.ShadowDialog
import start.HostStartRunner
import start.StartHarness
import stubserver.StubServer

/**
 * Jobs 24 to 28 on the screens: the dashboard as the start opens it, a basket at a store of the
 * stub server, and the menu reached through the app's global "open menu" action.
 */
@RunWith(HostStartRunner::class)
class MenuScreensTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set in the setup; nav and current() both read through it.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Looked up on every use, so it reflects the activity's nav host at that moment.
     */
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.fragmentNavigationHost)

    @Before
    fun openTheDashboardWithABasket() {
        server = StubServer(8089).start()
        StartHarness.onboardingDone(app)
        // launch returns a pair whose second part is the intent to open next; the !! fails the
        // setup at once when there is none, and the class to build is taken from
        // StartHarness.activityClass for that intent.
        val (_, next) = StartHarness.launch(app)
        activity = Robolectric.buildActivity(StartHarness.activityClass(next!!), next).setup().get() as FragmentActivity
        // Lets the dashboard finish work posted during setup before the store lookup.
        idle()
        // The first store the server returns near these fixed coordinates; a basket created on the
        // server for it becomes the app's current basket in every test.
        val store = RestaurantApi.findRestaurantsNear(39.9620f, -82.9990f, 4f, 5)[0].toStore()
        BasketManager.getInstance().setBasket(OloBasketService().createBasket(store))
    }

    @After
    fun stopServer() {
        // BasketManager is a shared instance, so clearing it keeps one test's basket out of the
        // next.
        BasketManager.getInstance().clear()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls condition every 10 ms and fails with what after 10 seconds. Between polls it runs the
     * main looper so posted UI work advances, and the sleep gives background threads time to
     * answer.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * The fragment the nav host currently shows, or null while the host or its primary navigation
     * fragment is absent.
     */
    private fun current(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Walks depth-first in child order and leaves out blank texts. A view that is not VISIBLE is
     * skipped with everything beneath it, so the list holds only text a user could read.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The row of [list] showing [text], after laying it out. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        try { await("a row '$text'") {
            // Each poll measures and lays the list out at 1080 by 6000 pixels, so the adapter's
            // items get bound to child views; the tall height leaves room for many rows at once.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            // A row matches when text is exactly one of its visible texts, not a substring of one.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            found != null
        } } catch (e: AssertionError) { throw AssertionError("no row '$text' in ${list.adapter?.itemCount} items: ${texts(list)}") }
        return found!!
    }

    private fun openMenu(): MenuFragment {
        // A global action, so it works from whichever screen is current.
        nav.navigate(R.id.nav_action_global_open_menu)
        await("the menu") { current() is MenuFragment }
        return current() as MenuFragment
    }

    @Test
    fun job24_theMenuShowsTheStoresCategories() {
        val menu = openMenu()
        val list = menu.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        row(list, "Desserts")
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Burgers", "Sides", "Drinks", "Desserts")))
    }

    @Test
    fun job25_aTappedCategoryListsItsProducts() {
        val menu = openMenu()
        row(menu.requireView().findViewById(R.id.recyclerView), "Sides").performClick()
        await("the product list") { current() is ProductListFragment }
        val list = current()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        row(list, "Onion Rings")
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Fries", "Onion Rings")))
    }

    /** Taps the row of the current screen's [listId] list that shows [text] (its clickable part). */
    private fun tap(listId: Int, text: String) {
        // Reads the current screen's list, so the screen that should hold the row must already be
        // showing.
        val list = current()!!.requireView().findViewById<RecyclerView>(listId)
        var v: View = row(list, text)
        // Finds, depth-first, the first TextView under the row whose text equals text exactly.
        fun label(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it)) }
            else -> null
        }
        // Starts at that label, or at the row when none matches, and climbs through parents until
        // one has a click listener. The climb stops at the row, which is clicked even without a
        // listener.
        var target: View = label(v) ?: v
        while (!target.hasOnClickListeners() && target !== v) target = target.parent as View
        target.performClick()
        // Runs the looper so the click's navigation or state change is applied before the caller
        // waits.
        idle()
    }

    /** Menu, [category], [product]: the product details screen as a user reaches it. */
    private fun openProduct(category: String, product: String): ProductDetailsFragment {
        openMenu()
        tap(R.id.recyclerView, category)
        // Each wait matters because tap reads current(), which must already be the product list
        // before the product is tapped.
        await("the category") { current() is ProductListFragment }
        tap(R.id.recyclerView, product)
        await("the product details") { current() is ProductDetailsFragment }
        return current() as ProductDetailsFragment
    }

    /**
     * Refreshes the basket from the server through the basket service, so assertions see what the
     * server stored rather than the app's own copy.
     */
    private fun serverLines(): List<BasketProduct> =
        OloBasketService().refreshBasket(BasketManager.getInstance().basket).products

    /** The summary row's [id] button of the product details list, laid out tall enough to hold it. */
    private fun summaryButton(id: Int): View {
        // The summary row with its buttons is found only once the product details list has been
        // laid out tall enough to bind it.
        val list = current()!!.requireView().findViewById<RecyclerView>(R.id.pdpRecyclerView)
        var found: View? = null
        await("the summary row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            // findViewById on the list searches its bound child views, so a row not yet laid out
            // is not found.
            found = list.findViewById(id)
            found != null
        }
        return found!!
    }

    /**
     * Taps add and waits for the server's basket to hold a line, leaving the main looper alone
     * meanwhile (the screen's answer comes back on it).
     */
    private fun addToBasket(): BasketProduct {
        val button = summaryButton(R.id.addOrUpdateButton)
        // A disabled button would ignore the click, so the test stops here with a clear message
        // instead of timing out later.
        assertTrue("the add button is enabled", button.isEnabled)
        button.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Times out after 10 seconds like await, but checks only the server basket.
        while (serverLines().isEmpty()) {
            if (System.currentTimeMillis() > end) fail("the server's basket stayed empty")
            Thread.sleep(20)
        }
        // The app goes on to the basket screen, not part of these jobs: its view model is let go
        // here so nothing of this screen runs after the test.
        nav.getBackStackEntry(R.id.nav_product_details).viewModelStore.clear()
        // The pause and the looper run let work the screen already posted finish before the line
        // is read.
        Thread.sleep(200)
        idle()
        // single() fails unless the server basket holds exactly one line.
        return serverLines().single()
    }

    @Test
    fun job26_largeFriesGoIntoTheServersBasket() {
        openProduct("Sides", "Fries")
        // Picking Large in the product details list before adding sets the line's choice, and with
        // it the extra cost.
        tap(R.id.pdpRecyclerView, "Large")
        val line = addToBasket()
        assertEquals("Fries", line.name)
        assertEquals("Large", line.commaSeparatedChoices())
        assertEquals(4.29, line.totalCost, 0.001) // 3.29 + 1.00
    }

    @Test
    fun job27_toppingsThenCheeseDrillDownToSwissAndOneConfirmKeepsIt() {
        openProduct("Burgers", "Classic Burger")
        tap(R.id.pdpRecyclerView, "Toppings") // a collapsed category opens its own screen
        await("the toppings") { current() is NestedModifierFragment }
        tap(R.id.recyclerView, "Cheese") // a topping with its own choices opens one level deeper
        // The wait looks for Swiss in the current nested screen, because the cheese level is
        // another NestedModifierFragment like the toppings level.
        await("the cheese types") { (current() as? NestedModifierFragment)?.let { f -> texts(f.requireView()).contains("Swiss") } == true }
        // The default Cheddar taken off, confirming with the required cheese type missing names it (this threw before).
        tap(R.id.recyclerView, "Cheddar")
        current()!!.requireView().findViewById<View>(R.id.nestedModifierConfirm).performClick()
        idle()
        val missing = ShadowDialog.getLatestDialog()
        assertEquals("Make a selection for Cheese type before you continue.", missing.findViewById<TextView>(android.R.id.message).text.toString())
        // Dismissing the refusal leaves the same nested screen open for choosing Swiss.
        missing.dismiss()
        tap(R.id.recyclerView, "Swiss")
        current()!!.requireView().findViewById<View>(R.id.nestedModifierConfirm).performClick()
        // Confirming with Swiss chosen returns to the product details, where addToBasket sends the
        // line with its nested choices.
        await("back on the product") { current() is ProductDetailsFragment }
        val choices = addToBasket().commaSeparatedChoices()
        assertTrue(choices, choices.contains("Cheese") && choices.contains("Swiss") && !choices.contains("Cheddar"))
    }

    @Test
    fun job28_editingABasketLineUpdatesItOnTheServer() {
        val basket = BasketManager.getInstance().basket
        // Onion Rings is taken from the menu cache for the basket's store and added on the server
        // with quantity 1 and no choices, so the server basket holds one line to edit.
        val rings = MenuCache.getInstance().getProducts(basket.store).first { it.name == "Onion Rings" }
        BasketManager.getInstance().setBasket(OloBasketService().addProduct(basket, rings, 1, emptyList(), "", ""))
        val line = serverLines().single()
        // Opening the menu first puts it on the back stack, so finishing the edit returns there.
        openMenu()
        // The basket's edit action: its arguments, into the product details graph.
        val args = BasketFragmentDirections.actionNavBasketToNavUpdateProduct(
            Parcels.wrap(MenuCache.getInstance().getProductsById()[line.productId]), Parcels.wrap(line)).arguments
        // Navigating to the product details destination with the edit action's arguments opens the
        // screen in update mode for that line.
        nav.navigate(R.id.nav_product_details, args)
        await("the product to update") { current() is ProductDetailsFragment }
        assertEquals(app.getString(R.string.productUpdate), (summaryButton(R.id.addOrUpdateButton) as TextView).text.toString())
        // One press of increase takes the quantity from 1 to 2, which the server line must show
        // after the update.
        summaryButton(R.id.productIncreaseQuantity).performClick()
        idle()
        summaryButton(R.id.addOrUpdateButton).performClick()
        await("back where the edit began") { current() is MenuFragment }
        val updated = serverLines().single()
        assertEquals("Onion Rings", updated.name)
        assertEquals(2, updated.quantity)
    }
}
