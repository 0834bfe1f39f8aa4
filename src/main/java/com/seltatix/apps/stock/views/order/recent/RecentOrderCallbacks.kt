/*
 * Defines close, refresh and retry callbacks, with a shared do-nothing implementation for callers
 * that need none.
 */
package com.seltatix.apps.stock.views.order.recent

interface RecentOrderCallbacks {
    object NoOpCallbacks : RecentOrderCallbacks {
        override fun onClose() {}
        override fun onRefresh() {}
        override fun onRetry() {}
    }

    fun onClose()

    fun onRefresh()

    fun onRetry()
}
