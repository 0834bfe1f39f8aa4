/*
 * Keeps per-profile maps from string keys to counts; reset empties them all.
 */
package app.registry

import app.model.store.UserProfile
import app.order2.ServiceExtension

class CounterRegistry : ServiceExtension {
    private val orderCounts = mutableMapOf<UserProfile, MutableMap<String, Int>>()

    override fun reset() = orderCounts.clear()
}
