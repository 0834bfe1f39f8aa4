package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.EmptyStateBinding

/**
 * Holds an empty state component, filled with a fixed
 * header icon, header and description.
 */
internal class InfoViewHolder private constructor(
    private val binding: EmptyStateBinding
) : DeliveryViewHolder(binding.root) {


    /**
     * The content is fixed at construction, so this holder has no bind step and looks the same
     * wherever it is reused.
     */
    init {
        with(binding.root.context) {
            binding.emptyState.setHeaderIcon(PageName.emptyStateIcon)
            binding.emptyState.header = getString(PaymentDeduction.infoHeader)
            binding.emptyState.description = getString(PaymentDeduction.infoDescription)
        }
    }

    /**
     * Creates instances of [InfoViewHolder].
     */
    companion object {

        /**
         * The parent supplies layout params only; the view is not attached here because the list
         * adds it itself.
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
