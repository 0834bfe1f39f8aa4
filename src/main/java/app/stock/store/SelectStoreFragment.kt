/*
 * Shows a tabbed pager whose pages and tab labels both come from SelectStoreTab in declaration
 * order. The adapter builds one page per enum value, and TabLayoutMediator labels each tab by
 * position. Because switchToTab uses an enum ordinal as the pager index, page order, tab order and
 * enum order must stay aligned. The class is abstract, so subclasses supply the navigation and
 * host interfaces it declares.
 */
package app.stock.store

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.viewBindingDelegate
import app.delivery.AppDeliveryFragment
import app.delivery.DeliveryHost
import app.delivery3.CarhopFragmentDirections
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.binding.HandoffModeBinding
import com.seltatix.apps.stock.views.home.order.SelectStoreTab
import com.zipscene.mobile.sns.R

abstract class SelectStoreFragment : Fragment(R.layout.fragment_select_store),
    CarhopFragmentDirections,
    DeliveryHost,
    StoreSelectionHost {

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Any enum value other than CarryOut and Delivery reaches the else branch and throws when
        // its tab is configured.
        tab.text = when (SelectStoreTab.values()[position]) {
            SelectStoreTab.CarryOut -> getString(R.string.select_store_fragment_tab_pickup_text)
            SelectStoreTab.Delivery -> getString(R.string.select_store_fragment_tab_delivery_text)
            else -> throw IllegalStateException("Unknown position = $position")
        }
    }

    /**
     * An ordinal is a valid pager index because the adapter creates pages from values() in the
     * same order; if Delivery is declared second, its ordinal 1 selects the second page.
     */
    fun switchToTab(selectStoreTab: SelectStoreTab, withAnimation: Boolean = false) {
        binding.handoffModeViewPager.setCurrentItem(selectStoreTab.ordinal, withAnimation)
    }

    /**
     * Always returns to CarryOut without animation, since withAnimation defaults to false.
     */
    override fun resetTab() {
        switchToTab(SelectStoreTab.CarryOut)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is set before attach() because TabLayoutMediator throws if the ViewPager2
        // has no adapter when it attaches.
        binding.handoffModeViewPager.adapter = SelectStoreTabAdapter(this)
        TabLayoutMediator(
            binding.selectStoreDeliveryModeView.tabLayout,
            binding.handoffModeViewPager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * Built with the fragment, so the pages are its child fragments and follow its lifecycle.
     */
    private class SelectStoreTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * The count equals the number of enum values, so a value with no branch in createFragment
         * throws when its page is requested.
         */
        override fun getItemCount(): Int = SelectStoreTab.values().size

        override fun createFragment(position: Int): Fragment {
            return when (SelectStoreTab.values()[position]) {
                SelectStoreTab.CarryOut -> StoreListFragment.create()
                SelectStoreTab.Delivery -> AppDeliveryFragment()
                else -> throw IllegalStateException("Unknown fragment for position = $position")
            }
        }
    }

    private val binding by viewBindingDelegate(HandoffModeBinding::bind)
}
