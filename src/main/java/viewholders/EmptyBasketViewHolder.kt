/*
 * Builds the empty-basket row once, at creation. The empty-state view is inflated and given a
 * header, a description and a button text from string resources, and navigateToMenu becomes the
 * button's action.
 */
package viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R

/** The single row an empty basket shows, with a button to the menu. */
class EmptyBasketViewHolder private constructor(view: EmptyStateView) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * The constructor is private, so this is the only way to get a holder. Nothing is bound
         * later, so the texts and action set here stay for the holder's life.
         */
        fun create(parent: ViewGroup, navigateToMenu: () -> Unit): EmptyBasketViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_empty_state, parent, false) as EmptyStateView
            val resources = parent.resources
            view.setHeader(resources.getString(R.string.empty_basket_header))
            view.setDescription(resources.getString(R.string.empty_basket_description))
            view.setPrimaryCta(EmptyStateView.CtaData(resources.getString(R.string.empty_basket_cta), navigateToMenu))
            return EmptyBasketViewHolder(view)
        }
    }
}
