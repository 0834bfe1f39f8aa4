/*
 * Saved delivery address with numeric id, building, special instructions and contact phone number.
 */
package app.model.store

interface DeliveryAddress {
    val id: Long
    val streetAddress: String
    val building: String
    val city: String
    val zipCode: String
    val specialInstructions: String
    val phoneNumber: String
}
