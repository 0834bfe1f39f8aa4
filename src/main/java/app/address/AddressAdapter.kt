/*
 * Shows delivery addresses in a RecyclerView list. Each row's text comes from AddressFormatter,
 * and each row has a remove button that passes that row's address to the listener given to the
 * constructor. setItems swaps in a whole new list, and rows are then bound by position from it.
 */
package app.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.AddressFormatter
import app.model.store.DeliveryAddress
import com.zipscene.mobile.sns.R

class AddressAdapter(
    val listener: AddressClickListener
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    private var items: List<DeliveryAddress> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The list is replaced as a whole, and notifyDataSetChanged rebinds every visible row, since
     * no per-item change is worked out.
     */
    fun setItems(newData: List<DeliveryAddress>) {
        items = newData
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: DeliveryAddress) {
            val removeBtn = itemView.findViewById<View>(R.id.removeBtn)
            // Each bind installs a new click handler on the reused view, so a recycled holder
            // always reports the address it was bound to most recently.
            removeBtn.setOnClickListener { onRemoveClick(this@AddressAdapter, data, it) }
            val textAddress = itemView.findViewById<TextView>(R.id.textAddress)
            textAddress.text = AddressFormatter.format(data)
        }

        private fun onRemoveClick(adapter: AddressAdapter, data: DeliveryAddress, view: View) {
            adapter.listener.onItemClick(data)
        }
    }

    interface AddressClickListener {
        fun onItemClick(item: DeliveryAddress)
    }
}
