/*
 * Shows one loyalty offer card with its expiry, title, description and preview image, and hands
 * the offer to a click callback. The factory inflates the item binding and keeps the callback.
 * bind stores the offer and resets the card and redeem-button listeners, and both of those
 * listeners read the stored offer.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.loyalty2.AppLoyaltyOffer as LoyaltyOffer
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R
import org.joda.time.format.DateTimeFormat
import ui.binding.ItemOfferBinding

/**
 * ViewHolder to display offer
 */
class OfferViewHolder(private val binding: ItemOfferBinding, private val onViewDetailsClick: (LoyaltyOffer) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        @JvmStatic
        fun inflateViewHolder(parent: ViewGroup, onViewDetailsClick: (LoyaltyOffer) -> Unit): OfferViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemOfferBinding.inflate(inflater,
                    parent,
                    false)
            return OfferViewHolder(binding, onViewDetailsClick)
        }
    }


    /**
     * Null until the first bind; until then, the click handlers do nothing.
     */
    private var offer: LoyaltyOffer? = null

    fun bind(offer: LoyaltyOffer, fragmentManager: FragmentManager) {
        this.offer = offer
        // The pattern prints the full month name, day, four-digit year, 12-hour time and the AM/PM
        // marker.
        binding.expirationDate.text = itemView.context.getString(R.string.loyalty_item_expiration_time, DateTimeFormat.forPattern("MMMMM d, yyyy hh:mm aaa").print(offer.expirationTime))
        // The whole expiry row is hidden when the offer has no expiration time.
        binding.expirationContainer.visibility = offer.expirationTime.let { if (it == null) View.GONE else View.VISIBLE }
        binding.offerTitleTextView.text = offer.title
        binding.offerDescriptionTextView.text = offer.description
        // The same placeholder drawable is shown while the image loads and if it fails to load.
        Picasso.with(DrabeLioApplication.getContext())
                .load(offer.previewImageUrl)
                .placeholder(R.drawable.img_product_image_placeholder)
                .error(R.drawable.img_product_image_placeholder)
                .into(binding.offerImageView)
        // The card and the redeem button both call onViewDetailsClick with the current offer.
        binding.rootContainer.setOnClickListener(this::onCardClick)
        binding.redeemButton.setOnClickListener(this::onDetailsButtonClick)
    }

    private fun onCardClick(v: View) {
        offer?.let { offer -> onViewDetailsClick(offer) }
    }

    private fun onDetailsButtonClick(v: View) {
        offer?.let { offer -> onViewDetailsClick(offer) }
    }

}
