package repository

import app.model.store.Order

/** The signed-in user's saved credit cards (implemented by app.olo2.CreditCardStore). */
interface CreditCardRepository {
    fun list(): List<Order>

    fun remove(creditCardToRemove: Order)
}
