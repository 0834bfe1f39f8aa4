package app.common

import rx.schedulers.Schedulers
import rx.Completable
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Utility method to run/cancel a request while removing all the potential boilerplate.
 * Defaults to have the [action] triggered in an io thread and the results delivered in the main thread.
 * The actions to be performed must be provided as lambda functions.
 */
fun subscribeCompletable(
    subscribeThread: Scheduler = Schedulers.io(),
    observeThread: Scheduler = AndroidSchedulers.mainThread(),
    action: () -> Unit,
    doOnCompleted: () -> Unit,
    doOnError: (Throwable) -> Unit
): Subscription {
    // If action throws, the error is logged and passed to doOnError. doOnCompleted runs only when
    // action returns normally.
    return Completable.create { c ->
            try {
                action()
                c.onCompleted()
            } catch (ex: Throwable) {
                Timber.e(ex)
                c.onError(ex)
            }
        }
        .subscribeOn(subscribeThread)
        .observeOn(observeThread)
        .subscribe({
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
    subscribeThread: Scheduler = Schedulers.io(),
    observeThread: Scheduler = AndroidSchedulers.mainThread(),
    action: () -> T,
    doOnSuccess: (T) -> Unit,
    doOnError: (Throwable) -> Unit
): Subscription {
    return Single.create<T> { j ->
            if (!j.isUnsubscribed()) {
                try {
                    j.onSuccess(action())
                } catch (ex: Throwable) {
                    // The error is logged here before it reaches doOnError.
                    Timber.e(ex)
                    j.onError(ex)
                }
            }
        }
        .subscribeOn(subscribeThread)
        .observeOn(observeThread)
        .subscribe(
            { result ->
                doOnSuccess(result)
            },
            { error ->
                doOnError(error)
            }
        )
}
