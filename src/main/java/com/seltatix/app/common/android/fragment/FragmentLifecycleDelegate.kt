/*
 * Base lifecycle observer to add to a Lifecycle. onCreate runs on ON_CREATE and does nothing
 * unless a subclass overrides it. Each subclass must supply onDestroy, which runs on ON_DESTROY.
 */
package com.seltatix.app.common.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class FragmentLifecycleDelegate : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    abstract fun onDestroy()
}
