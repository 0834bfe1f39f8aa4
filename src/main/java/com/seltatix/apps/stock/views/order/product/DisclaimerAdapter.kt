/*
 * Feeds a list of disclaimers into a RecyclerView, one row per entry, and hands the two click
 * callbacks to every row it creates. The list starts empty unless one is given, and setDisclaimers
 * replaces it as a whole.
 */
package com.seltatix.apps.stock.views.order.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.zipscene.mobile.sns.R

class DisclaimerAdapter(
    private var context: Context,
    private var disclaimers: List<Disclaimer> = emptyList(),
    private var onNutritionalInfoClick: () -> Unit,
    private var onAllergenInfoClick: () -> Unit
) : RecyclerView.Adapter<DisclaimerViewHolder>() {

    override fun onBindViewHolder(holder: DisclaimerViewHolder, position: Int) {
        holder.bind(disclaimers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclaimerViewHolder {
        return DisclaimerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_product_disclaimer, parent, false),
            onNutritionalInfoClick,
            onAllergenInfoClick
        )
    }

    override fun getItemCount(): Int = disclaimers.size

    fun setDisclaimers(disclaimers: List<Disclaimer>) {
        this.disclaimers = disclaimers
        // Without this full-change notice, RecyclerView keeps showing rows sized and bound for the
        // old list.
        notifyDataSetChanged()
    }
}
