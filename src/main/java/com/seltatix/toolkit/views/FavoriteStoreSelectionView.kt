/*
 * Shows a store through a bound layout and reports taps on either of two containers as a single
 * selection event. Setting store or userLocation pushes both current values into the binding item
 * and the nested favoriteStoreView, so the child always receives the latest pair. The listener
 * starts as a no-op until a caller replaces it.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.ui.LayoutIds
import binding2.StoreFavoriteBinding

class FavoriteStoreSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // region Callback
    interface Listener {
        fun onSelected()

        /**
         * This default lets taps that arrive before a real listener is set do nothing, with no
         * null checks needed.
         */
        object NoOp : Listener {
            override fun onSelected() {}
        }
    }
    // endregion

    // region Properties
    private val binding: StoreFavoriteBinding = DataBindingUtil.inflate<StoreFavoriteBinding>(
        LayoutInflater.from(context),
        LayoutIds.store_favorite, this, true
    ).also {
        // Both containers lead to the same onSelected call, which passes no view, so callers
        // cannot tell which one was tapped.
        it.favoriteContainer.setOnClickListener(this::onFirstButtonClick)
        it.cardContainer.setOnClickListener(this::onSecondButtonClick)
    }

    var store: Store? = null
        set(value) {
            field = value
            applyStore()
        }

    var listener: Listener = Listener.NoOp

    var userLocation: Location? = null
        set(value) {
            field = value
            applyStore()
        }
    // endregion

    // region Listeners
    private fun onFirstButtonClick(view: View) {
        listener.onSelected()
    }

    private fun onSecondButtonClick(view: View) {
        listener.onSelected()
    }
    // endregion

    // region Helpers
    private fun applyStore() {
        // Runs on every store or location change and reassigns all three values even when only one
        // of them changed. The store is set on the child before the location.
        binding.item = store
        binding.favoriteStoreView.store = store
        binding.favoriteStoreView.userLocation = userLocation
    }
    // endregion
}
