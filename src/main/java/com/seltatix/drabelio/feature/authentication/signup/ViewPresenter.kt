/*
 * Contract for the signup screen's presenter: attach a view, submit or recheck properties, supply
 * dates, and lifecycle hooks.
 */
package com.seltatix.drabelio.feature.authentication.signup

import app.model.store.ComponentContainer
import org.joda.time.format.DateTimeFormatter

interface ViewPresenter<V> {
    fun attachView(view: V)

    fun submitSignup(userProperties: ComponentContainer)

    fun updateSubmitState(userProperties: ComponentContainer)

    val dateFormatter: DateTimeFormatter

    fun onStart()

    fun onStop()
}
