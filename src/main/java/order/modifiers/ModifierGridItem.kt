package order.modifiers

/**
 * Marks a modifier list item laid out as one cell of the three-column grid (other items span the
 * full row).
 */
interface ModifierGridItem
