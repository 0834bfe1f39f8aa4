/*
 * Property delegate that builds a fragment's view binding on first read and caches it until the
 * fragment's view lifecycle is destroyed. At construction it observes the fragment's own
 * lifecycle. On create it starts watching viewLifecycleOwnerLiveData, and each emitted view
 * lifecycle owner gets an observer that clears the cache on destroy. On fragment destroy the
 * live-data observer is removed again. getValue returns the cached binding or builds a new one
 * from requireView.
 */
package com.seltatix.apps.stock.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.seltatix.app.common.android.fragment.FragmentLifecycleDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : FragmentLifecycleDelegate() {

            private val viewLifecycleOwnerLiveDataObserver =
                Observer<LifecycleOwner?> {
                    // A null owner means no view exists, so there is nothing to attach.
                    val viewLifecycleOwner = it ?: return@Observer

                    viewLifecycleOwner.lifecycle.addObserver(object : FragmentLifecycleDelegate() {
                        override fun onDestroy() {
                            // Drop the binding once the fragment's view lifecycle is destroyed
                            binding = null
                        }
                    })
                }

            override fun onCreate() {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy() {
                // observeForever is not tied to any lifecycle, so without this removal the
                // observer would outlive the fragment.
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
