/*
 * Shows a store as a card with an address line and a title that combines the distance from the
 * user with the last pickup end time. Setting either store or userLocation redraws from both
 * current values, so they can be set in any order. The binding is inflated lazily into this card
 * on the first refresh.
 */
package com.seltatix.toolkit.views

import checkout.CheckoutDeliveryMode
import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.text.SimpleDateFormat
import java.util.Locale
import app.ui.LayoutIds
import toolkit.ToolkitStrings
import binding2.BaseBinding

class AuthFavoriteStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated on first use and attached to this card. refreshViews is the only path that reaches
     * it, because updateSummary always runs there.
     */
    private val binding: BaseBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_auth_favorite_store, this, true)
    }

    var store: Store? = null
        set(value) {
            field = value
            refreshViews()
        }

    var userLocation: Location? = null
        set(value) {
            field = value
            refreshViews()
        }

    private fun refreshViews() {
        // Copied to a local so the smart cast holds across the null check on the mutable property.
        val store = store
        if (store != null) {
            updateAddress(store)
        }

        updateSummary()
    }

    private fun updateSummary() {
        val miles = distanceToStore
        val storeSchedule = storeSchedule

        // Picks the title by which parts are known. Both parts give the combined string, one part
        // gives its own string, and neither gives an empty title.
        binding.titleText.text = if (miles != null && storeSchedule != null) {
            context.getString(ToolkitStrings.distance_to_store_with_schedule, miles, storeSchedule)
        } else if (miles != null) {
            context.getString(ToolkitStrings.distance_to_store, miles)
        } else if (storeSchedule != null) {
            context.getString(ToolkitStrings.distance_to_store_nolocation, storeSchedule)
        } else ""
    }

    private fun updateAddress(store: Store) {
        // Blank parts are dropped so no stray commas appear. For example, the parts "A", "", "B",
        // "C" give "A, B, C".
        binding.subtitleText.text = listOf(store.storeAddress.street, store.storeAddress.city, store.storeAddress.state, store.storeAddress.zipCode)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
    }

    private val distanceToStore: Double?
        get() {
            // With no location this is null. A missing store with a known location counts as 0.0,
            // and zero or negative distances become null, so the title falls back to the schedule.
            val distance = userLocation?.let { store?.milesToLocation(it) ?: 0.0 }
            return if (distance != null && distance > 0)
                distance
            else
                null
        }

    /**
     * Yields null when there is no store, no pickup entry, an empty schedule or no end time. The
     * as cast throws if getStoreSchedule returns something that is not a StoreSchedule.
     */
    private val storeSchedule: String?
        get() {
            // Shows the end time of the last pickup schedule entry (kept under the pickup mode value by
            // the schedule loader), so 21:30 is shown as "09:30
            // PM".
            return store?.getStoreSchedule(CheckoutDeliveryMode.Pickup.`val`)
                ?.let { (it as StoreSchedule).schedule.lastOrNull() }
                ?.endTime
                ?.let { SimpleDateFormat("hh:mm aaa", Locale.ENGLISH).format(it) }

        }

    companion object
}
