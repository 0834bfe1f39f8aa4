package app.common

import app.util2.SingleFactory
import rx.Subscription

/**
 * Runs the load on the io scheduler and hands its result or its error to the main thread.
 */
fun <T> runLoad(action: () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
    SingleFactory.subscribeSingle(action, onSuccess, onError)

/**
 * Like runLoad, for an action that has no result.
 */
fun runAction(action: () -> Unit, onSuccess: () -> Unit, onError: (Throwable) -> Unit): Subscription =
    SingleFactory.subscribeSingle(action, { onSuccess() }, onError)
