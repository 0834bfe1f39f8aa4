package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import paymentmethod.PaymentMethod

/** The gift card form as AddGiftCardPresenter drives it. */
interface AddGiftCardView {
    fun setupHeader()

    fun showCardNumberError()

    fun showProgress()

    fun hideProgress()

    fun showErrorDialog(throwable: Throwable)

    fun closeWithResult(card: PaymentMethod)
}
