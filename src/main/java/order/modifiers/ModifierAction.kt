package order.modifiers

/**
 * An edit that a ModifierChangeEvent asks for on one modifier (see ModifierEditAction).
 */
interface ModifierAction
