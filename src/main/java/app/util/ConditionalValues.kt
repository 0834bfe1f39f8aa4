/*
 * Returns the given value when the receiver is true, otherwise null.
 */
package app.util

fun <T> Boolean.valueIf(value: T): T? = value.takeIf { this == true }
