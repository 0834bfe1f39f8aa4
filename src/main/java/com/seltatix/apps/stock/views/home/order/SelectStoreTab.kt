package com.seltatix.apps.stock.views.home.order

/** The two tabs of the Order tab's store selection; their order is the tabs' order. */
enum class SelectStoreTab {
    CarryOut,
    Delivery
}
