/*
 * Shows a fixed list of order total lines in a RecyclerView, with one inflated row binding held by
 * each view holder. Each bind sets the label from either a string resource or a plain string. It
 * then formats the amount with one of two string formats and colours it from the item's colour
 * resource.
 */
package app.orderTotals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zipscene.mobile.sns.R
import ui.binding.RowOrderTotalItemBinding
import kotlin.math.abs

class OrderTotalAdapter(
    data: List<OrderTotalItem>,
) : RecyclerView.Adapter<OrderTotalAdapter.OrderTotalViewHolder>() {
    /**
     * The list is stored by reference. The adapter has no method to replace it or to notify
     * changes.
     */
    private val items = data

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderTotalViewHolder {
        // attachToParent is false because RecyclerView attaches each row itself.
        val binding =
            RowOrderTotalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

        return OrderTotalViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: OrderTotalViewHolder,
        position: Int,
    ) {
        val item = items[position]
        when (item) {
            is OrderTotalItem.WithResourceName -> holder.binding.itemName.setText(item.resId)
            is OrderTotalItem.WithStringName -> holder.binding.itemName.text = item.name
        }
        // The sign picks the format and only the absolute value is passed. For example, -2.5
        // becomes 2.5 under order_cost_negative_format, so that format supplies the sign. Zero
        // uses the regular format.
        val value =
            holder.binding.root.context.getString(
                if (item.value >= 0) R.string.order_cost_format else R.string.order_cost_negative_format,
                abs(item.value),
            )
        holder.binding.itemValue.text = value
        // Dynamically apply text color using item's colorResId
        val context = holder.itemView.context
        val color = context.getColor(item.colorResId)
        holder.binding.itemValue.setTextColor(color)
    }

    class OrderTotalViewHolder(
        val binding: RowOrderTotalItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
