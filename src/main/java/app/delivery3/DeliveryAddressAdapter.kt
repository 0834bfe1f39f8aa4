/*
 * Shows a list of addresses, a single empty-state row or a single error row in a RecyclerView. A
 * present error state takes precedence over addresses. getItemViewType returns an AddressListState
 * ordinal that onCreateViewHolder maps back to a holder type. Each setter replaces its state and
 * redraws the whole list.
 */
package app.delivery3

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.store.DeliveryAddress
import app.result.Optional

/**
 * Adapter that displays a list of addresses, an empty state or an error state.
 */
internal open class DeliveryAddressAdapter : RecyclerView.Adapter<DeliveryViewHolder>() {

    var onAddressClick: (DeliveryAddress) -> Unit = {}
    private var addresses: List<DeliveryAddress> = emptyList()
    private var errorState: Optional<DeliveryErrorStateData> = Optional.Absent

    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        // Empty-state holders need no binding. The error branch relies on getItemViewType
        // returning Error only while errorState is present.
        when (holder) {
            is AddressViewHolder -> holder.bind(addresses[position], onAddressClick)
            is ErrorViewHolder -> holder.bindErrorState(errorState.get()!!)
            else -> Unit
        }
    }

    /**
     * viewType is the ordinal produced by getItemViewType, so both depend on the AddressListState
     * order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder = when (AddressListState.values().get(viewType)) {
        AddressListState.Error -> ErrorViewHolder.create(parent)
        AddressListState.Empty -> InfoViewHolder.create(parent)
        AddressListState.Address -> AddressViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        // A present error gives 1 row. Three addresses and no error give 3, and zero addresses
        // give 1 for the empty row.
        return if (errorState.isPresent()) 1 else maxOf(addresses.size, 1)
    }

    override fun getItemViewType(position: Int): Int = when {
        errorState.isPresent() -> AddressListState.Error.ordinal
        addresses.isEmpty() -> AddressListState.Empty.ordinal
        else -> AddressListState.Address.ordinal
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAddresses(deliveryAddresses: List<DeliveryAddress>) {
        this.addresses = deliveryAddresses
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun setErrorState(deliveryErrorStateData: Optional<DeliveryErrorStateData>) {
        this.errorState = deliveryErrorStateData
        notifyDataSetChanged()
    }

    companion object
}
