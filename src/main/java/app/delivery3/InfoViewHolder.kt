/*
 * Holds an empty state component whose icon, header and description never change, so it has no
 * bind method.
 */
package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.EmptyStateBinding
import com.zipscene.mobile.sns.R

/**
 * Holds an empty state component, filled with a fixed
 * header icon, header and description.
 */
internal class InfoViewHolder private constructor(
    private val binding: EmptyStateBinding
) : DeliveryViewHolder(binding.root) {


    /**
     * The content is set once at construction. Its strings are read from the root view's context.
     */
    init {
        with(binding.root.context) {
            binding.emptyState.setHeaderIcon(R.drawable.ic_location_red_thin)
            binding.emptyState.setHeader(getString(R.string.dasf_info_header))
            binding.emptyState.setDescription(getString(R.string.dasf_info_description))
        }
    }

    /**
     * Creates instances of [InfoViewHolder].
     */
    companion object {

        /**
         * Inflates against the parent without attaching, the same way as ErrorViewHolder.create.
         */
        fun create(parent: ViewGroup) = InfoViewHolder(
            EmptyStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

}
