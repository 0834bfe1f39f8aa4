/*
 * Identity and content checks that the store list adapter hands to DiffUtil; pairs of different
 * ListItem kinds never match, and only empty-state rows are compared by equality.
 */
package app.location2

 fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
    return compareItems(oldItem, newItem)
}

fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
    return compareItemsContent(oldItem, newItem)
}

private fun compareItems(thisItem: ListItem, other: ListItem): Boolean {
    if (thisItem is ListItem.NoStoresViewItem && other is ListItem.NoStoresViewItem) {
        return thisItem == other
    }
    if (thisItem is ListItem.StoreItem && other is ListItem.StoreItem) {

    }
    return false
}

private fun compareItemsContent(thisItem: ListItem, other: ListItem): Boolean {
    if (thisItem is ListItem.NoStoresViewItem && other is ListItem.NoStoresViewItem) {
        // Two empty-state rows always count as having the same content.
        return true
    }
    if (thisItem is ListItem.StoreItem && other is ListItem.StoreItem) {
        // Store rows are treated as unchanged when they point to the same store id; no other store
        // field is compared.
        return thisItem.store.id == other.store.id
    }
    return false
}
