/*
 * Feeds a two-page ViewPager with recent orders at position 0 and favorites at position 1, using
 * tab titles read from resources once at construction. getCount follows the titles array, so
 * titles and the getItem positions must change together; any other position yields an empty
 * Fragment. The page-change callbacks are no-ops.
 */
package app.order

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.favorites.FavoritesFragment
import com.seltatix.apps.stock.views.order.recent.OrderRecentsFragment
import com.zipscene.mobile.sns.R

/**
 * fm must not be null: the !! throws before the adapter exists.
 */
class OrderPagerAdapter(fm: FragmentManager?, context: Context) : FragmentPagerAdapter(fm!!), ViewPager.OnPageChangeListener {

    private val titles = arrayOf(
        context.getString(R.string.orderRecentHeader),
        context.getString(R.string.orderFavoriteHeader)
    )

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> OrderRecentsFragment.newInstance()
            1 -> FavoritesFragment.create()
            else -> Fragment()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Do nothing
    }

    override fun onPageSelected(position: Int) {
        // Do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Do nothing
    }

    /**
     * Reports every item as changed so pages are rebuilt on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
