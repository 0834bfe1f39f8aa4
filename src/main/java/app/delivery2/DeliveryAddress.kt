/*
 * Holds one immutable delivery address as an app.model.store.DeliveryAddress. A mutable nested
 * Builder gathers the fields through chained calls and fills in defaults for any left unset when
 * build is called.
 */
package app.delivery2

data class DeliveryAddress(
    override val id: Long,
    override val building: String,
    override val streetAddress: String,
    override val city: String,
    override val zipCode: String,
    override val phoneNumber: String,
    override val specialInstructions: String
) : app.model.store.DeliveryAddress {

    /**
     * The printed label is DefaultDeliveryAddress, and every field appears in declaration order.
     */
    override fun toString(): String =
        "DefaultDeliveryAddress(id=$id," +
            " building=$building," +
            " streetAddress=$streetAddress," +
            " city=$city," +
            " zipCode=$zipCode," +
            " phoneNumber=$phoneNumber," +
            " specialInstructions=$specialInstructions)"

    /**
     * Every field starts null so build can tell which were never set; as a data class, two
     * builders holding the same values compare equal.
     */
    data class Builder(
        var id: Long? = null,
        var building: String? = null,
        var streetAddress: String? = null,
        var city: String? = null,
        var zipCode: String? = null,
        var phoneNumber: String? = null,
        var specialInstructions: String? = null
    ) {
        /**
         * Each with method returns this same builder through apply, so calls chain, e.g.
         * Builder().withId(7).withCity("Oslo").build().
         */
        fun withId(id: Long) = apply { this.id = id }

        fun withBuilding(building: String) = apply { this.building = building }

        fun withStreetAddress(streetAddress: String) = apply { this.streetAddress = streetAddress }

        fun withCity(city: String) = apply { this.city = city }

        fun withZipCode(zipCode: String) = apply { this.zipCode = zipCode }

        fun withPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

        fun withSpecialInstructions(specialInstructions: String) =
            apply { this.specialInstructions = specialInstructions }

        /**
         * Unset fields become 0 or an empty string: Builder().withCity("Oslo").build() gives id 0
         * and five empty strings. Nothing is required, so an untouched builder still yields an
         * address.
         */
        fun build(): DeliveryAddress =
            DeliveryAddress(
                id ?: 0,
                building ?: "",
                streetAddress ?: "",
                city ?: "",
                zipCode ?: "",
                phoneNumber ?: "",
                specialInstructions ?: "",
            )
    }
}
