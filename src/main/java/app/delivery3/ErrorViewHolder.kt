/*
 * Fills an empty state component from DeliveryErrorStateData, showing a fixed red location icon,
 * the data's header and details, and primary and secondary call-to-action buttons. Instances come
 * only from create, because the constructor is private.
 */
package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatix.toolkit.views.EmptyStateView
import binding.EmptyStateBinding
import com.zipscene.mobile.sns.R

internal class ErrorViewHolder private constructor(
    private val binding: EmptyStateBinding
) : DeliveryViewHolder(binding.root) {

    fun bindErrorState(errorStateData: DeliveryErrorStateData) {
        binding.emptyState.setHeaderIcon(R.drawable.ic_location_red_thin)
        binding.emptyState.setHeader(errorStateData.header)
        binding.emptyState.setDescription(errorStateData.details)

        // Each button gets its text and its action from the same data object.
        binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(
            errorStateData.primaryCtaText,
            errorStateData.primaryCtaAction
        ))

        binding.emptyState.setSecondaryCta(EmptyStateView.CtaData(
            errorStateData.secondaryCtaText,
            errorStateData.secondaryCtaAction
        ))

    }

    companion object {
        /**
         * Passing false to inflate uses the parent only for layout parameters and leaves attaching
         * the view to the caller.
         */
        fun create(parent: ViewGroup) =
            ErrorViewHolder(
                EmptyStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
