/*
 * Reads and deletes delivery addresses through UserApi, with each call using the auth token that
 * AuthManager holds for "olo". list rebuilds every fetched address through the app.delivery2
 * builder and passes each text field through nullToEmpty, so a literal "null" string becomes
 * empty.
 */
package app.olo2

import api.olo.UserApi
import app.core.AuthManager
import app.model.store.DeliveryAddress
import repository.DeliveryAddressSource

/**
 * Delivery address source backed by the "olo" user API.
 */
class DeliveryAddressStore: DeliveryAddressSource {
    override fun remove(deliveryAddressToRemove: DeliveryAddress) {
        UserApi.deleteDeliveryAddress(AuthManager.getInstance().getAuthToken("olo"), deliveryAddressToRemove.id)
    }

    override fun list(): List<DeliveryAddress> {
        return UserApi.getDeliveryAddresses(AuthManager.getInstance().getAuthToken("olo")).map { it as DeliveryAddress }.map {
            // The id is copied unchanged, and only the six text fields go through nullToEmpty.
            app.delivery2.DeliveryAddress.Builder()
                    .withId(it.id)
                    .withBuilding(nullToEmpty(it.building))
                    .withStreetAddress(nullToEmpty(it.streetAddress))
                    .withCity(nullToEmpty(it.city))
                    .withZipCode(nullToEmpty(it.zipCode))
                    .withPhoneNumber(nullToEmpty(it.phoneNumber))
                    .withSpecialInstructions(nullToEmpty(it.specialInstructions))
                    .build()
        }
    }

    companion object {
        /*
         * Maps the literal string "null" to an empty string.
         */
        fun nullToEmpty(string: String): String {
            // The match is exact and case-sensitive, so "null" becomes "" while "NULL" or " null"
            // pass through unchanged.
            return if ("null" == string) {
                ""
            } else string
        }
    }
}
