/*
 * Postal address made of street, city, zip code and state strings.
 */
package app.model.store

interface Address2 {
    val street: String
    val city: String
    val zipCode: String
    val state: String
}
