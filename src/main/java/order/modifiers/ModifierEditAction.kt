/*
 * Edit actions on a modifier: remove it, reset it, or set its quantity.
 */
package order.modifiers

sealed class ModifierEditAction: ModifierAction {
    object Remove: ModifierEditAction()
    object Reset: ModifierEditAction()
    /**
     * The quantity is stored as given; nothing here checks its range.
     */
    data class UpdateQuantity(val quantity: Int): ModifierEditAction()
}
