package app.common

/**
 * Whether or not the list has more than one single item. Will return false if list is either empty or has a single item.
 */
fun <T> List<T>.hasMultipleItems(): Boolean = size > 1
