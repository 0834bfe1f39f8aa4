/*
 * Builds the no-recent-orders row for a signed-in user once, at creation. RowNoOrderBinding is
 * inflated, and its empty-state view gets a header, a description and one button whose action is
 * onBack.
 */
package viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R
import ui.binding.RowNoOrderBinding

/**
 * The "no recent orders" row of a signed-in user; its button runs [onBack].
 */
class EmptyStateViewHolder(binding: RowNoOrderBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onBack: () -> Unit): EmptyStateViewHolder {
            val binding = RowNoOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val context = parent.context
            binding.emptyStateView.setHeader(context.getString(R.string.no_store_state_recent_header))
            binding.emptyStateView.setDescription(context.getString(R.string.no_store_state_recent_description))
            // Only a primary button is set here, while the signed-out row in SignInViewHolder also
            // sets a secondary one.
            binding.emptyStateView.setPrimaryCta(
                EmptyStateView.CtaData(context.getString(R.string.no_recent_order_start_order_cta), onBack)
            )
            // The binding is not kept. The holder keeps only its root view, and it has no bind, so
            // the row never changes afterwards.
            return EmptyStateViewHolder(binding)
        }
    }
}
