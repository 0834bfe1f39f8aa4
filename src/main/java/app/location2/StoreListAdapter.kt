/*
 * RecyclerView adapter that shows either store cards or an empty-state view. Assigning items diffs
 * the old list against the new one, using the comparison functions in this package, and sends only
 * the resulting changes to the view. Each view type is an index into viewTypeClasses:
 * onCreateViewHolder maps it back to a class, and onBindViewHolder binds the matching holder. Each
 * bind then applies a decorator that is fetched fresh from its provider. Holders keep the
 * actionListener they were created with, so it should be set before any items are shown.
 */
package app.location2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.map.StoreListener
import binding.EmptyStateBinding
import binding.LocationCardBinding
import com.seltatix.toolkit.views.EmptyStateView

typealias StoreItemDecorator = (binding: LocationCardBinding, storeData: ListItem.StoreItem, listener: StoreListener) -> Unit
typealias EmptyStateDecorator = (emptyState: EmptyStateView, item: ListItem.NoStoresViewItem, listener: StoreListener) -> Unit

class StoreListAdapter(
    private val storeItemDecoratorProvider: () -> StoreItemDecorator,
    private val noStoresViewDecoratorProvider: () -> EmptyStateDecorator,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object StoreListCompanion {
        /**
         * The position of a class in this array is its view type, so StoreItem is 0 and
         * NoStoresViewItem is 1; reordering the array changes which holder each type gets.
         */
        private val viewTypeClasses = arrayOf(
            ListItem.StoreItem::class, ListItem.NoStoresViewItem::class
        )
    }

    /**
     * Holders capture this value when they are created, but decorators receive the current value
     * on every bind, so changing it later only reaches the decorators.
     */
    var actionListener: StoreListener = StoreListener.NoOpStoreListener

    var items: List<ListItem> = listOf()
        set(newValue) {
            // The old list is captured before the field is replaced, so the callback below can
            // compare the previous contents with newValue.
            val oldItems = field
            field = newValue

            // The diff is computed on the calling thread before the change notifications are
            // dispatched, so large lists cost time at the point of assignment.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                // old list size
                override fun getOldListSize() = oldItems.size

                // new list size
                override fun getNewListSize() = newValue.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    areItemsTheSame(oldItems[oldItemPosition], newValue[newItemPosition])

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    areContentsTheSame(oldItems[oldItemPosition], newValue[newItemPosition])
            }).dispatchUpdatesTo(this)
        }

    override fun getItemCount() = items.size

    /**
     * Looks up the runtime class of the item; for example, a StoreItem yields 0.
     */
    override fun getItemViewType(position: Int) = viewTypeClasses.indexOf(items[position]::class)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            holder is StoreItemViewHolder && item is ListItem.StoreItem -> {
                holder.bindStoreData(item)
                // The decorator is obtained from the provider on each bind and runs after the card
                // is bound, so it can adjust whatever bindStoreData set.
                storeItemDecoratorProvider()(holder.binding, item, actionListener)
            }
            holder is StoreEmptyStateViewHolder && item is ListItem.NoStoresViewItem -> {
                holder.bindEmptyState()
                noStoresViewDecoratorProvider()(holder.binding.emptyState, item, actionListener)
            }
            else -> {
                //must match above otherwise it is bad
                throw IllegalStateException("Unsupported match of ${holder.javaClass} && ${item.javaClass}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType and is used as an index into viewTypeClasses.
        val itemType = viewTypeClasses[viewType]
        return when (itemType) {
            ListItem.StoreItem::class -> {
                val binding = LocationCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The holder keeps the actionListener that is current at this moment.
                StoreItemViewHolder(binding, actionListener)
            }
            ListItem.NoStoresViewItem::class -> {
                val binding = EmptyStateBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StoreEmptyStateViewHolder(binding, actionListener)
            }
            else -> {
                throw IllegalStateException("Unknown viewType = $viewType")
            }
        }
    }

    class StoreItemViewHolder(
        val binding: LocationCardBinding,
        private val listener: StoreListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindStoreData(storeData: ListItem.StoreItem) {
            binding.card.bind(storeData)
            binding.card.actionListener = listener
        }
    }

    class StoreEmptyStateViewHolder(
        val binding: EmptyStateBinding, private val listener: StoreListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindEmptyState() {

        }
    }
}
