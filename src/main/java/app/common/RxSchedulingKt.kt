package app.common

import rx.schedulers.Schedulers
import tk.h_2
import tk.l_2

/**
 * Utility method to run/cancel a request while removing all the potential boilerplate.
 * Defaults to have the [action] triggered in an io thread and the results delivered in the main thread.
 * The actions to be performed must be provided as lambda functions.
 */
fun subscribeCompletable(
    subscribeThread: h_2 = Schedulers.io(),
    observeThread: h_2 = vk.a_2.b(),
    action: () -> Unit,
    doOnCompleted: () -> Unit,
    doOnError: (Throwable) -> Unit
): l_2 {
    // If action throws, the error is logged and passed to doOnError. doOnCompleted runs only when
    // action returns normally.
    return tk.b_2.a { c ->
            try {
                action()
                c.a()
            } catch (ex: Throwable) {
                il.a_2.a.e(ex)
                c.onError(ex)
            }
        }
        .k(subscribeThread)
        .f(observeThread)
        .i({
            doOnCompleted()
        }) { error ->
            doOnError(error)
        }
}

/**
 * Utility method to run/cancel a request while removing all the potential boilerplate.
 * Defaults to have the [action] triggered in an io thread and the results delivered in the main thread.
 * The actions to be performed must be provided as lambda functions.
 */
fun <T> subscribeSingle(
    subscribeThread: h_2 = Schedulers.io(),
    observeThread: h_2 = vk.a_2.b(),
    action: () -> T,
    doOnSuccess: (T) -> Unit,
    doOnError: (Throwable) -> Unit
): l_2 {
    return tk.i_2.a<T> { j ->
            if (!j.isUnsubscribed()) {
                try {
                    j.c(action())
                } catch (ex: Throwable) {
                    // The error is logged here before it reaches doOnError.
                    il.a_2.a.e(ex)
                    j.b(ex)
                }
            }
        }
        .o(subscribeThread)
        .l(observeThread)
        .n(
            { result ->
                doOnSuccess(result)
            },
            { error ->
                doOnError(error)
            }
        )
}
