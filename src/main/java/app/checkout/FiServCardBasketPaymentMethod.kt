package app.checkout

import di.FiServCard

/**
 * A card saved (vaulted) with FiServ; it pays with [tokenCard]'s token (FiServVaultedCardPaymentOption).
 */
data class FiServCardBasketPaymentMethod(
    val tokenCard: FiServCard
) : PaymentMethod()
