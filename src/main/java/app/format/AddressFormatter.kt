package app.format

import app.model.store.DeliveryAddress

/**
 * One-line text of a delivery address: its non-blank building, street, city and zip code joined
 * with ", " (for example "Apt 2, 1 Main St, Springfield, 12345"). Also serves as the address's key
 * when saved addresses are de-duplicated.
 */
object AddressFormatter {
    @JvmStatic
    fun format(address: DeliveryAddress): String =
        listOf(address.building, address.streetAddress, address.city, address.zipCode)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(", ")
}
