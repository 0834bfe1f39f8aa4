/*
 * Renders one disclaimer into a row's text view. When the disclaimer's images map has an entry
 * under the mobile_app string resource, the text, code and that image go to ImageSpanLoader.
 * Otherwise the text is formatted with two link spans, for nutritional and allergen info, each
 * firing the callback the adapter passed in.
 */
package com.seltatix.apps.stock.views.order.product

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.zipscene.mobile.sns.R
import spans.SpannableTextFormatter
import app.common.ImageSpanLoader
import app.common.enableLinkMovement

class DisclaimerViewHolder(
    itemView: View,
    private val onNutritionalInfoClick: () -> Unit,
    private val onAllergenInfoClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private var disclaimerView: TextView = itemView.findViewById<View>(R.id.disclaimerText) as TextView

    fun bind(disclaimer: Disclaimer) {
        // The lookup key is the string resource value, so it must match the keys used in
        // disclaimer.images exactly.
        disclaimer.images[itemView.context.getString(R.string.mobile_app)]?.let {
            ImageSpanLoader.loadImageSpan(itemView.context, disclaimerView, disclaimer.disclaimer, disclaimer.code, it)
        } ?: run {
            disclaimerView.text = SpannableTextFormatter.format(
                itemView.resources,
                disclaimer.disclaimer,
                SpannableTextFormatter.LinkSpan(itemView.context.getString(R.string.nutritional_disclaimer_link_text), onNutritionalInfoClick, false),
                SpannableTextFormatter.LinkSpan(itemView.context.getString(R.string.allergen_disclaimer_link_text), onAllergenInfoClick, false)
            )
            // Only the formatted-text branch calls this; the image branch does not.
            disclaimerView.enableLinkMovement()
        }
    }
}
