/*
 * Shows a static onboarding page inflated from a layout resource, with no listeners and no state
 * beyond its view cache.
 */
package app.onboarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zipscene.mobile.sns.R

class SecondOnboardingFragment : BaseOnboardingFragment() {

    override val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.app_on_boarding_second_page_layout,
            container, false
        )

    override fun clearViewCache() {
        super.clearViewCache()
    }

    override fun onDestroyView() {
        // The inherited onDestroyView already clears this map through the overridden
        // clearViewCache, so this second clear finds it empty.
        super.onDestroyView()
        // Clear cached views
        clearViewCache()
    }
}
