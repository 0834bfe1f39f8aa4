/*
 * Models the states of a store detail screen as a sealed hierarchy, so a when over it can cover
 * every case. Idle and Loading are singletons, and four failure states each wrap one value. Those
 * failure classes are ordinary classes with hand-written equals, hashCode and toString that use
 * only the wrapped value, so they compare by content like data classes.
 */
package com.seltatix.apps.stock.views.store.detail

import app.model.store.StoreCriteria

sealed class StoreDetailState {

    class Placeholder protected constructor() : StoreDetailState()

    object Idle : StoreDetailState()

    object Loading : StoreDetailState()

    /**
     * Two instances are equal only when they wrap equal throwables; since Throwable does not
     * override equals, that usually means the same throwable object.
     */
    class FailedToFindStore(private val throwable: Throwable) : StoreDetailState() {
        override fun equals(other: Any?): Boolean {
            val otherCasted = other as? FailedToFindStore ?: return false
            return throwable == otherCasted.throwable
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "FailedToFindStore(throwable=$throwable)"
        }
    }

    /**
     * Equal when the wrapped criteria are equal by StoreCriteria's own equals; a null or another
     * type gives false.
     */
    class CanNotFindStore(private val storeCriteria: StoreCriteria) : StoreDetailState() {
        override fun equals(other: Any?): Boolean {
            return when (val other1 = other as? CanNotFindStore) {
                null -> false
                else -> (other1.storeCriteria == storeCriteria)
            }
        }

        override fun hashCode(): Int {
            return storeCriteria.hashCode()
        }

        override fun toString(): String {
            return "CanNotFindStore(storeCriteria=$storeCriteria)"
        }
    }

    class FailedToLoadStoreHours(private val throwable: Throwable) : StoreDetailState() {
        override fun equals(other: Any?): Boolean {
            val otherCasted = other as? FailedToLoadStoreHours ?: return false
            return throwable == otherCasted.throwable
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "FailedToLoadStoreHours(throwable=$throwable)"
        }
    }

    class GenericFailure(private val throwable: Throwable) : StoreDetailState() {
        override fun equals(other: Any?): Boolean {
            val otherCasted = other as? GenericFailure ?: return false
            return throwable == otherCasted.throwable
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "GenericException(throwable=$throwable)"
        }
    }

}
