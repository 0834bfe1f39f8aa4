/*
 * Runs a suspend block and hands any thrown error to onError instead of rethrowing it. Afterwards
 * it clears the view-model's loadingState, but only when resetLoading is true.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

internal class ErrorHandlingCoroutine(
    private val block: suspend () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val resetLoading: Boolean,
    private val viewModel: BasketViewModel,
) {

    suspend fun run() {
        try {
            block()
        } catch (throwable: Throwable) {
            onError(throwable)
        } finally {
            if (resetLoading) {
                viewModel.loadingState.value = false
            }
        }
    }
}
