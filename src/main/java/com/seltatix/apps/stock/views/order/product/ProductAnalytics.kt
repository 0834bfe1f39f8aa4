/*
 * Reports product adds and modifier changes to AnalyticsTracker. A product add sends an
 * add-to-cart event with the current basket's id. It sends a cross-sell event when flagged, and an
 * upsell-add event for each selected paid modifier not tagged with upsellSkipMetaData. A modifier
 * change list sends an upsell-tap event for each Change event on a paid modifier without that tag.
 * The public functions only forward to the private senders.
 */
package com.seltatix.apps.stock.views.order.product

import app.analytics.AnalyticsTracker
import app.core.BasketManager
import com.seltatix.drabelio.core.api.DeliveryMode
import order.modifiers.ModifierChangeEvent

fun trackProductAdded(
    productModel: ProductConfigurator,
    isCrossSell: Boolean
) {
    sendProductAddedEvents(productModel, isCrossSell)
}

fun trackModifiers(changes: List<ModifierChangeEvent>, deliveryMode: DeliveryMode) {
    sendModifierEvents(changes, deliveryMode)
}

private fun sendProductAddedEvents(
    productModel: ProductConfigurator,
    isCrossSell: Boolean
) {
    // Delivery mode and basket are read from the current basket when the add is tracked.
    val deliveryMode = BasketManager.getInstance().getBasket().deliveryMode.deliveryModeType
    val basket = BasketManager.getInstance().getBasket()
    val product = productModel.product

    with(AnalyticsTracker) {
        // The quantity is converted to Double to match the tracker's parameter.
        trackAddToCartCommerce(product.name, product.productId.toString(), product.cost, productModel.quantity.toDouble(), basket.basketId)

        if (isCrossSell) {
            trackCrossSellAdd(productModel, deliveryMode)
        }

        for (modifierSelection in productModel.getAllSelectedModifiers()) {
            val modifier = modifierSelection.productModifier

            // Only costs above zero count, so free modifiers never produce upsell events.
            if (modifier.cost > 0) {
                val tags = modifier.metaDataList

                // Paid modifiers tagged with the skip metadata are not reported as upsells.
                if (!tags.contains(upsellSkipMetaData)) {
                    // The selection's quantity is reported, so one selection of two units sends a
                    // single event with quantity 2.
                    trackUpsellAdd(modifier, modifierSelection.quantity, deliveryMode)
                }
            }
        }
    }
}

private fun sendModifierEvents(changes: List<ModifierChangeEvent>, deliveryMode: DeliveryMode) {
    // Only Change events are kept; other ModifierChangeEvent types send nothing.
    val upserts = changes.filterIsInstance<ModifierChangeEvent.Change>()

    with(AnalyticsTracker) {
        for (modifier in upserts) {
            if (modifier.modifier.cost > 0) {
                val tags = modifier.modifier.metaDataList

                if (!tags.contains(upsellSkipMetaData)) {
                    trackUpsellTap(modifier.modifier, deliveryMode)
                }
            }
        }
    }
}
