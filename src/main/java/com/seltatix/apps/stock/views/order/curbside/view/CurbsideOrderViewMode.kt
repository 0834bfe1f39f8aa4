/*
 * Curbside order view choice: on-my-way, or calling the store's phone number.
 */
package com.seltatix.apps.stock.views.order.curbside.view

sealed interface CurbsideOrderViewMode {
    object OnMyWayCurbsideMode : CurbsideOrderViewMode

    data class CallStoreCurbsideMode(val phoneNumber: String) : CurbsideOrderViewMode
}
