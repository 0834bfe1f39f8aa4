/*
 * Wraps a blocking action in an RxJava 1 Single that runs on one scheduler and delivers on
 * another. subscribeSingle also subscribes, and by default works on io and delivers on the Android
 * main thread.
 */
package app.util2

import logging.Logger
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object SingleFactory {

    @JvmStatic
    @JvmOverloads
    fun <R> createSingle(
        action: () -> R,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler
    ): Single<R> {
        return Single.create<R> { emitter ->
            try {
                // The action runs only when the Single is subscribed, on subscribeScheduler.
                emitter.onSuccess(action.invoke())
            } catch (error: Throwable) {
                // Each failure is logged before it reaches the error callback.
                Logger.e(error)
                emitter.onError(error)
            }
        }.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    }

    @JvmStatic
    @JvmOverloads
    fun <R> subscribeSingle(
        action: () -> R,
        doOnCompleted: (R) -> Unit,
        doOnError: (Throwable) -> Unit = {},
        subscribeScheduler: Scheduler = Schedulers.io(),
        observeScheduler: Scheduler = AndroidSchedulers.mainThread()
    ): Subscription {
        // With the default empty doOnError, a failure is only logged. Unsubscribing the returned
        // Subscription drops both callbacks.
        return createSingle(action, subscribeScheduler, observeScheduler)
            .subscribe(doOnCompleted, doOnError)
    }
}
