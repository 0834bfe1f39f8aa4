/*
 * Wraps a MutableStateFlow so that read-modify-write updates run under a Mutex, while callers see
 * only a read-only StateFlow.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SynchronizedStateFlow<T : Any>(initial: T) {
    private val mutableStateFlow: MutableStateFlow<T> = MutableStateFlow(initial)
    val stateFlow: StateFlow<T> get() = mutableStateFlow

    private val mutex = Mutex()

    suspend fun update(transform: (T) -> T) {
        // The lock stops two concurrent updates from reading the same prev value and losing one
        // result.
        mutex.withLock {
            val prev = mutableStateFlow.value
            val next = transform.invoke(prev)
            mutableStateFlow.emit(next)
        }
    }
}
