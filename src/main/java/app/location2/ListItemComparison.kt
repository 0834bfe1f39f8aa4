package app.location2

 fun areItemsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean {
    return compareItems(oldItem, newItem)
}

fun areContentsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean {
    return compareItemsContent(oldItem, newItem)
}

private fun compareItems(thisItem: StoreListItem, other: StoreListItem): Boolean {
    // Empty-state rows count as the same item only when they are equal.
    if (thisItem is StoreListItem.EmptyStateItem && other is StoreListItem.EmptyStateItem) {
        return thisItem == other
    }
    if (thisItem is StoreListItem.StoreData && other is StoreListItem.StoreData) {

    }
    return false
}

private fun compareItemsContent(thisItem: StoreListItem, other: StoreListItem): Boolean {
    // Any two empty-state rows count as having the same contents.
    if (thisItem is StoreListItem.EmptyStateItem && other is StoreListItem.EmptyStateItem) {
        return true
    }
    if (thisItem is StoreListItem.StoreData && other is StoreListItem.StoreData) {
        // Store rows compare contents by store id only.
        return thisItem.store.id == other.store.id
    }
    return false
}
