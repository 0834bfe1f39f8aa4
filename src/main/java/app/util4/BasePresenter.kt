/*
 * Ties a view to the Rx subscriptions and coroutine scope started for it. attachView stores the
 * view, and detachView nulls it, clears the subscriptions and cancels the scope. A later
 * attachView replaces a cancelled scope, so the presenter can be attached again.
 */
package app.util4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import rx.Subscription
import rx.subscriptions.CompositeSubscription as SubscriptionGroup

/**
 * Base presenter that clears its subscriptions and cancels its scope when the view is detached.
 *
 */
abstract class BasePresenter<T> {
    var view: T? = null; private set
    private val subscriptions = SubscriptionGroup()
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
        private set

    private fun unsubscribeAll() {
        if (!subscriptions.isUnsubscribed) {
            // clear() unsubscribes the current members but leaves the group usable for later
            // additions.
            subscriptions.clear()
        }
    }

    fun detachView() {
        view = null
        unsubscribeAll()
        scope.cancel()
    }

    fun requireView(): T {
        // Throws if called while no view is attached.
        return view!!
    }

    protected fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun attachView(view: T) {
        if (!scope.isActive)
            scope = CoroutineScope(Dispatchers.Main)
        this.view = view
    }


}
