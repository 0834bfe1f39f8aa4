package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Maps a basket product to its product id as text.
 */
internal val ProductIdExtractor: (BasketProduct) -> CharSequence = { it.productId.toString() }
