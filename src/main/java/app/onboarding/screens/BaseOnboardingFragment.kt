package app.onboarding.screens

import android.view.View
import androidx.fragment.app.Fragment
import com.seltatix.apps.stock.views.onboarding.OnBoardingView

open class BaseOnboardingFragment : Fragment() {

    open val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Resolved on first access, which throws unless the activity implements OnBoardingView.
     */
    @get:JvmName("getOnBoardingHost")
    val host: OnBoardingView by lazy { requireActivity() as OnBoardingView }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear cached views
        clearViewCache()
    }
}
