/*
 * Callbacks for modifier changes and nested-modifier requests; both do nothing by default.
 */
package order.modifiers

interface ModifierListener {

    fun onModifierChanges(vararg changes: ModifierChangeEvent) {
        // NOP
    }
    
    fun onOpenNestedRequest(openNestedRequest: ModifierRequest) {
        // NOP
    }
    
    /**
     * Keeps both empty defaults; the adapter uses it when no listener is given.
     */
    object NoOpListener: ModifierListener
}
