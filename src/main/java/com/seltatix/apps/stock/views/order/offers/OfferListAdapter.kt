/*
 * Shows loyalty offers in a RecyclerView, one OfferViewHolder per offer. Each holder gets the
 * details-click callback when it is created, and the fragment manager when it is bound. setOffers
 * replaces the whole list and rebinds every row.
 */
package com.seltatix.apps.stock.views.order.offers

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.loyalty2.AppLoyaltyOffer as LoyaltyOffer
import app.orders.OfferViewHolder

class OfferListAdapter(
    private val fragmentManager: FragmentManager,
    private val onSignUpClick: () -> Unit,
    private val onViewDetailsClick: (offer: LoyaltyOffer) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not reach the rows
     * until setOffers runs again.
     */
    private val offers = ArrayList<LoyaltyOffer>()

    fun setOffers(offers: List<LoyaltyOffer>) {
        this.offers.clear()
        this.offers.addAll(offers)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.offers.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OfferViewHolder.inflateViewHolder(parent, onViewDetailsClick)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A holder of any other type is left unbound without an error.
        when (viewHolder) {
            is OfferViewHolder -> {
                val offer = this.offers[position]
                viewHolder.bind(offer, fragmentManager)
            }
        }
    }
}
