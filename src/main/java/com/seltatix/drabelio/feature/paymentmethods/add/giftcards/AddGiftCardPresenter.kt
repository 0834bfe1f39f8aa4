package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Checks the entered gift card and adds it through [editor]. Results reach the view only while it
 * is attached; a submission finishing after detachView is dropped.
 */
class AddGiftCardPresenter(private val editor: PaymentMethodEditor) {

    private var view: AddGiftCardView? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun attachView(view: AddGiftCardView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun start() {
        view?.setupHeader()
    }

    /** A blank number or PIN shows the field error and sends nothing. */
    fun submitGiftCard(request: GiftCardRequest) {
        if (request.number.isBlank() || request.pin.isBlank()) {
            view?.showCardNumberError()
            return
        }
        view?.showProgress()
        scope.launch {
            try {
                val added = editor.addGiftCard(request)
                view?.closeWithResult(added)
            } catch (throwable: Throwable) {
                Logger.logError(throwable, "submitGiftCard failed")
                view?.hideProgress()
                view?.showErrorDialog(throwable)
            }
        }
    }
}
