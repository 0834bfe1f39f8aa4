/*
 * Supplies a ViewPager2 with one LocationSearchPageFragment per PageName in items, each built from
 * the same LocationSearchSetup. Assigning a different list refreshes every page, while an equal
 * list is ignored.
 */
package com.seltatix.drabelio.feature.location.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.location2.LocationSearchPageFragment
import app.location2.LocationSearchSetup
import app.location2.PageName

class LocationSearchPagerAdapter(fm: Fragment, private val locationSearchSetup: LocationSearchSetup) : FragmentStateAdapter(fm) {
    var items: List<PageName> = emptyList()
        set(value) {
            // The same pages again keep their page fragments (a rebind of a shown page throws).
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * The position indexes straight into items, so the pager may only ask for positions below the
     * current list size.
     */
    override fun createFragment(position: Int): Fragment = LocationSearchPageFragment.newInstance(locationSearchSetup, items[position])
}
