package changestore

import android.os.Bundle
import androidx.navigation.NavArgs
import com.seltatix.apps.stock.views.home.order.SelectStoreTab

/**
 * Arguments of the change-store screen: the tab to open, CarryOut when none was passed.
 */
class ChangeStoreFragmentArgs(val handOffMode: SelectStoreTab) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeStoreFragmentArgs {
            bundle.classLoader = ChangeStoreFragmentArgs::class.java.classLoader
            return ChangeStoreFragmentArgs(bundle.getSerializable("handOffMode") as? SelectStoreTab ?: SelectStoreTab.CarryOut)
        }
    }
}
