/*
 * Calls every wrapped action in order, swallowing any exception so the rest still run.
 */
package com.seltatix.apps.stock

import rx.functions.Action1

class CompositeAction<T>(private vararg val actions: Action1<T>): Action1<T> {
    override fun call(t: T) {
        for (action in actions) {
            runCatching { action.call(t) }
        }
    }
}
