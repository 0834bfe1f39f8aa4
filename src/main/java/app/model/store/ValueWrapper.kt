/*
 * Sealed base holding one private value, so its subclasses must live in this package and module.
 */
package app.model.store

sealed class ValueWrapper<T>(
    private val value: T
)
