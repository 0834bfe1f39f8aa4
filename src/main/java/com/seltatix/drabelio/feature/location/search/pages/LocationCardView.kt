/*
 * Draws one store as a card. bind fills the address, the distance, the hours, the hand-off icons,
 * the accessibility text and the favourite icon. It then picks the button's text and click action
 * from the search mode and from whether the store is available. Every click goes through the
 * companion handlers to actionListener, and while that is null the clicks do nothing. bind calls
 * updateAccessibility after the address, hours and distance texts are set, because it reads them
 * back.
 */
package com.seltatix.drabelio.feature.location.search.pages

import com.seltatix.DrabeLioCoreSDK.Models.Address as StoreAddress
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.zipscene.mobile.sns.R
import binding.LocationItemBinding
import app.delivery2.FulfillmentMode
import app.map.StoreListener
import app.location2.ListItem
import app.location2.SearchMode
import app.location2.StoreExtra
import app.location2.toLocation
import app.ui.AccessibilityUtils
import app.ui.setViewVisible
import java.text.DateFormatSymbols

class LocationCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it to this card, so the card holds its own content.
     */
    private val binding: LocationItemBinding = LocationItemBinding.inflate(LayoutInflater.from(context), this, true)
    var actionListener: StoreListener? = null

    /**
     * Padding and both elevations are set to zero, and the corner radius comes from a dimension
     * resource.
     */
    init {
        setContentPadding(0, 0, 0, 0)
        cardElevation = 0f
        elevation = 0f
        radius = resources.getDimensionPixelOffset(R.dimen.location_card_corner_radius).toFloat()
    }

    /**
     * SpecialMode gets its own label, while AlternateMode and every other mode share
     * store_card_cta.
     */
    private fun getScreenLabelRes(screen: SearchMode): Int = when (screen) {
        SearchMode.SpecialMode -> R.string.special_mode_store_cta
        SearchMode.AlternateMode -> R.string.store_card_cta
        else -> R.string.store_card_cta
    }

    /**
     * The cross-street format is used only when crossStreet is non-empty, and TextUtils.isEmpty
     * also treats null as empty.
     */
    private fun formatAddress(store: Store, address: StoreAddress = store.address): String =
        if (TextUtils.isEmpty(store.crossStreet)) {
            context.getString(R.string.store_address, address.street, address.city, address.state, address.zipCode)
        } else {
            context.getString(R.string.store_address_with_cross_street, address.street, address.city, address.state, address.zipCode, store.crossStreet)
        }

    private fun updateAccessibility(store: Store, isSelected: Boolean) {
        val context = binding.root.context
        // Joins the link, status and title texts in that order. For example, "Main St, 9:00 AM to
        // 10:00 PM, 2.0 mi" is wrapped in the selected or unselected description.
        val value = context.run {
            "${binding.linkText.text}, ${binding.statusText.text}, ${binding.titleText.text}"
        }
        val result = if (isSelected) {
            context.getString(R.string.selected_store_card_description, value)
        } else {
            context.getString(R.string.store_card_description, value)
        }

        AccessibilityUtils.setContentDescriptionText(binding.card, result)

        // The favourite icon's description names the store and says whether it is a favourite.
        val labelRes = if (store.isFavorite) R.string.favorite_store_description else R.string.not_favorite_store_description
        AccessibilityUtils.setContentDescriptionFormatted(context, binding.image, labelRes, store.name)
    }

    private fun bindDistance(store: Store, storeExtra: StoreExtra) {
        // The old text is cleared first, so a rebind without a user location or distance leaves no
        // earlier value behind.
        binding.titleText.text = ""
        if (storeExtra.userLocation != null) {
            val miles = store.milesToLocation(storeExtra.userLocation.toLocation())
            // A distance of zero or less hides the line instead of showing "0 miles".
            if (miles > 0) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = context.getString(R.string.distance_in_miles, miles)
            } else {
                binding.titleText.visibility = View.GONE
            }
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    private fun setupFavoriteIcon(store: Store) {
        if (store.isFavorite) {
            binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_filled))
        } else {
            binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_outline))
        }

        // The listener captures this store and its favourite state at bind time, and a later bind
        // replaces it.
        binding.image.setOnClickListener { onFavoriteClick(store, this, it) }
    }

    private fun setupStoreHours(storeSchedule: StoreSchedule?) {
        binding.statusText.text = if (storeSchedule != null) {
            // Drop weekday names from the timings and show the range with "to".
            val dayNames = DateFormatSymbols().weekdays
            val timeStr = storeSchedule.immediateStoreOpenTimings
            timeStr.split(" ")
                .filter { !dayNames.contains(it) }
                .joinToString(" ")
                .replace("-", "to")
        } else {
            context.getString(R.string.store_hours_unavailable)
        }
    }

    private fun setupSupportedHandOffModes(store: Store) {
        // Delivery shows when the store supports either delivery or dispatch.
        binding.offersDeliveryContainer.setViewVisible(store.isSupportsDelivery || store.isSupportsDispatch)
        binding.offersDriveThroughContainer.setViewVisible(store.isSupportDriveThru)
        binding.offersTakeoutContainer.setViewVisible(store.isSupportsPickup)
        binding.offersCurbsideContainer.setViewVisible(store.isSupportsCurbside)
        binding.offersCarhopContainer.setViewVisible(store.isSupportsDineIn)
    }

    fun bind(storeData: ListItem.StoreItem) {
        val store = storeData.store
        val setup = storeData.locationSearchSetup
        val storeExtra = storeData.storeExtra
        binding.linkText.text = formatAddress(store)
        bindDistance(store, storeExtra)
        setupStoreHours(storeExtra.storeSchedule)
        setupSupportedHandOffModes(store)
        // isSelected is this view's selected state, and it chooses between the two descriptions.
        updateAccessibility(store, isSelected)
        setupFavoriteIcon(store)

        // In DefaultMode the favourite icon is hidden and the button opens the details. The root
        // click listener is set only in the other modes.
        if (setup.screen == SearchMode.DefaultMode) {
            binding.image.visibility = View.GONE
            binding.button.setText(R.string.default_mode_store_cta)
            binding.button.setOnClickListener { onDetailsClick(this, store, it) }
        } else {
            // An available store gets the mode's order label, and an unavailable one gets a button
            // that calls the store.
            if (store.isAvailable) {
                binding.button.setText(getScreenLabelRes(setup.screen))
                binding.button.setOnClickListener { onOrderClick(this, store, it) }
            } else {
                binding.button.setText(R.string.unavailable_store_cta)
                binding.button.setOnClickListener { onCallClick(this, store, it) }
            }

            binding.root.setOnClickListener { onViewClick(this, store, it) }
        }
        // The favourite button's word shows with it.
        binding.root.findViewById<View>(R.id.favoriteLabel).visibility = binding.image.visibility
    }

    companion object {
        /**
         * Whether to add or remove the favourite follows the store's isFavorite value at the time
         * of the click.
         */
        private fun onFavoriteClick(store: Store, laoView: LocationCardView, v: View) {
            if (store.isFavorite) {
                laoView.actionListener?.removeFavorite(store)
            } else {
                laoView.actionListener?.addFavorite(store)
            }
        }

        private fun onViewClick(laoView: LocationCardView, store: Store, v: View) {
            laoView.actionListener?.showStoreDetails(store)
        }

        private fun onCallClick(laoView: LocationCardView, store: Store, v: View) {
            laoView.actionListener?.callStore(store)
        }

        private fun onOrderClick(laoView: LocationCardView, store: Store, v: View) {
            // The store is selected with FulfillmentMode.UNKNOWN, so no hand-off mode is chosen
            // here.
            laoView.actionListener?.onStoreSelected(store, FulfillmentMode.UNKNOWN)
        }

        private fun onDetailsClick(laoView: LocationCardView, store: Store, v: View) {
            laoView.actionListener?.onOpenDetails(store)
        }
    }
}
