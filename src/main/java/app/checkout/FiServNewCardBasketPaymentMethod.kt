/*
 * A PaymentMethod for a new FiServ card, sent as its token data.
 */
package app.checkout

import com.seltatix.apps.stock.views.fiserv.FiServNewCard

data class FiServNewCardBasketPaymentMethod(
    val fiServNewCreditCard: FiServNewCard
) : PaymentMethod()
