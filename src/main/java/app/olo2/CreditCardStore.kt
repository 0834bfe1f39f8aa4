package app.olo2

import api.olo.UserApi
import app.core.AuthManager
import app.model.store.Order
import repository.CreditCardRepository

/**
 * Credit card repository backed by the saved billing accounts of the "olo" user API.
 */
class CreditCardStore: CreditCardRepository {
    override fun remove(creditCardToRemove: Order) {
        UserApi.deleteBillingAccount(
                AuthManager.getInstance().getAuthToken("olo"),
                creditCardToRemove.id.toLong())
    }

    override fun list(): List<Order> {
        // Only accounts typed "creditcard" are returned; other saved billing account types are
        // dropped.
        return UserApi.getSavedBillingAccounts(
                AuthManager.getInstance().getAuthToken("olo"))
                .filter { it.accountType == "creditcard" }
                .map { it.asAccount() }
    }
}
