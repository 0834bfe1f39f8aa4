/*
 * Sends an upsell-tap analytics event, tagged with the given delivery mode, for each paid modifier
 * change in a list of modifier change events.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import app.analytics.AnalyticsTracker
import com.seltatix.drabelio.core.api.DeliveryMode
import order.modifiers.ModifierChangeEvent

fun List<ModifierChangeEvent>.applyDeliveryMode(deliveryMode: DeliveryMode) {
    applyDeliveryModeToPaidItems(deliveryMode)
}

private fun List<ModifierChangeEvent>.applyDeliveryModeToPaidItems(deliveryMode: DeliveryMode) {
    // Other event subtypes are dropped, and a zero or negative cost never reaches the tracker.
    this.filterIsInstance<ModifierChangeEvent.Change>()
        .forEach { changeEvent ->
            // Paid modifiers are tracked unless they already carry the skip metadata
            if (changeEvent.modifier.cost > 0.0) {
                if (changeEvent.modifier.metaDataList.contains(AnalyticsTracker.upsellSkipMetaData)) {
                    // This skips only the current event, and the loop goes on with the next one.
                    return@forEach
                }
                AnalyticsTracker.trackUpsellTap(changeEvent.modifier, deliveryMode)
            }
        }
}
