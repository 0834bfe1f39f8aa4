package com.seltatix.apps.stock

import action.Action

/**
 * Runs every action in order, even if earlier ones fail.
 */
class CompositeAction<T>(private vararg val actions: Action<T>): Action<T> {
    override fun call(t: T) {
        for (action in actions) {
            // A throwing action is swallowed so later actions still run.
            runCatching { action.call(t) }
        }
    }
}
