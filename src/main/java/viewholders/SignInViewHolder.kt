/*
 * Builds the recent-orders row for a signed-out user at creation. It uses the same
 * RowNoOrderBinding layout and header string as the signed-in row, but a guest description and two
 * buttons instead of one.
 */
package viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.toolkit.views.EmptyStateView
import com.zipscene.mobile.sns.R
import ui.binding.RowNoOrderBinding

/**
 * The recent-orders row of a signed-out user: the first button runs [create]'s onSignIn, the
 * second its onSignUp.
 */
class SignInViewHolder(binding: RowNoOrderBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Both callbacks are captured in the button data here. The holder has no bind method, so a
         * recycled holder keeps the callbacks it was created with.
         */
        fun create(parent: ViewGroup, onSignIn: () -> Unit, onSignUp: () -> Unit): SignInViewHolder {
            val binding = RowNoOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val context = parent.context
            binding.emptyStateView.setHeader(context.getString(R.string.no_store_state_recent_header))
            // The guest description string is the only text that differs from the signed-in row
            // besides the button labels.
            binding.emptyStateView.setDescription(context.getString(R.string.no_store_state_recent_guest_description))
            binding.emptyStateView.setPrimaryCta(
                EmptyStateView.CtaData(context.getString(R.string.no_store_state_recent_guest_primary_cta), onSignIn)
            )
            binding.emptyStateView.setSecondaryCta(
                EmptyStateView.CtaData(context.getString(R.string.no_store_state_recent_guest_secondary_cta), onSignUp)
            )
            return SignInViewHolder(binding)
        }
    }
}
