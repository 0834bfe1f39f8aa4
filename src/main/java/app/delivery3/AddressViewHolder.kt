/*
 * Renders one delivery address as a list row. The holder is built through create, then bind writes
 * the joined address text and sends row taps back to the supplied callback.
 */
package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.store.DeliveryAddress
import databinding.AddressItemBinding

internal class AddressViewHolder private constructor(private val binding: AddressItemBinding) :
    DeliveryViewHolder(binding.root) {

    fun bind(address: DeliveryAddress, onClickAction: (DeliveryAddress) -> Unit) = with(binding) {
        // Empty parts are dropped before joining: an empty building with "1 Main St", "Town" and
        // "12345" shows "1 Main St, Town, 12345".
        addressText.text = listOf(
            address.building,
            address.streetAddress,
            address.city,
            address.zipCode
        ).filter { it.isNotEmpty() }
            .joinToString(separator = ", ")
        container.setOnClickListener { onClickAction.invoke(address) }
    }

    companion object {

        fun create(parent: ViewGroup): AddressViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            return AddressViewHolder(AddressItemBinding.inflate(inflater, parent, false))
        }
    }
}
