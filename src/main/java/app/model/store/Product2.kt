/*
 * Product with a numeric id, a name, an optional image URL and a Double cost.
 */
package app.model.store

interface Product2 {
    val productId: Long
    val name: String
    val imageUrl: String?
    val cost: Double
}
