/*
 * Click callbacks for the summary row's add and quantity buttons.
 */
package ui.order

interface SummaryListeners {

    fun onAddClick()
    fun onDecreaseClick()
    fun onIncreaseClick()
}
