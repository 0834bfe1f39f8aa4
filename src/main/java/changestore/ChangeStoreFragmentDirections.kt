package changestore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zipscene.mobile.sns.R

/**
 * Directions out of the change-store screen.
 */
object ChangeStoreFragmentDirections {
    fun actionNavChangeStoreToNavBasket() = ActionNavChangeStoreToNavBasket()

    /** Opens the basket; the message travels as its transfer_disclaimer argument. */
    class ActionNavChangeStoreToNavBasket : NavDirections {
        private var message: String? = null

        fun setMessage(message: String?): ActionNavChangeStoreToNavBasket = apply { this.message = message }

        override val actionId: Int
            get() = R.id.nav_action_global_open_basket

        override val arguments: Bundle
            get() = Bundle().apply { putString("transfer_disclaimer", message) }
    }
}
