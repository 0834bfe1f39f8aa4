/*
 * Screen that collects a gift card number and PIN, sends them to AddGiftCardPresenter, and returns
 * the added PaymentMethod to the caller as an activity result. onCreate inflates the form and
 * builds the presenter. The presenter is attached and started in onStart and detached in onStop.
 * It reports back through the AddGiftCardView callbacks here: progress, field error, error dialog
 * and closeWithResult.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import logging.Logger
import javax.inject.Inject
import app.dialogs.DialogHelper
import payment.card.ErrorStrings
import paymentmethod.AddPaymentMethodResult
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodEditor
import paymentmethod.PaymentMethod
import app.ui.binding2.SecondaryFormBinding
import app.dialogs.LoadingDialog
import user.UserRepository

class AddGiftCardActivity : AddGiftCardActivityBase(), AddGiftCardView {
    /**
     * Must be set before onCreate reaches setupPresenter; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var giftCardRepository: PaymentMethodEditor

    @Inject
    lateinit var userRepository: UserRepository

    private lateinit var presenter: AddGiftCardPresenter
    private lateinit var binding: SecondaryFormBinding

    private fun setupPresenter() {
        presenter = AddGiftCardPresenter(giftCardRepository)
        // titleText acts as the submit button, and setupHeader labels it with the SUBMIT string.
        binding.titleText.setOnClickListener {
            onSubmitClicked(this, it)
        }
    }

    private fun onSubmitClicked(activity: AddGiftCardActivity, it: View?) {

        val cardNumber = activity.binding.firstInput.text.toString()
        val pinNumber = activity.binding.secondInput.text.toString()

        // No local check is made; both fields go to the presenter exactly as typed.
        activity.presenter.submitGiftCard(
            GiftCardRequest(cardNumber, pinNumber, true, false)
        )
    }

    override fun shouldShowNavigationIcon(): Boolean {
        return true
    }

    override fun showCardNumberError() {
        binding.secondInputLayout.error = getString(ErrorStrings.GIFT_CARD_NUMBER_ERROR)
    }

    override fun showProgress() {
        // Uses the shared LoadingDialog helpers, and hideProgress dismisses whichever dialog is
        // current.
        LoadingDialog.showLoading(this, getString(ErrorStrings.PROGRESS))
    }

    override fun hideProgress() {
        LoadingDialog.dismissCurrent()
    }

    override fun showErrorDialog(throwable: Throwable) {
        Logger.logError(throwable, "showErrorDialog($throwable)")
        DialogHelper.showDialog(this, throwable.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecondaryFormBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupPresenter()
    }

    override fun onStart() {
        super.onStart()
        // start runs on every onStart, including returns from the background, and the view stays
        // attached only between onStart and onStop.
        presenter.attachView(this)
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun setupHeader() {
        setTitleText(getString(ErrorStrings.TITLE))

        initToolbar()

        val title = getString(ErrorStrings.CLOSE_ELEMENT_ADA)
        // The CLOSE_ELEMENT_ADA string is a format pattern; the activity title is filled in to
        // build the navigation button's content description.
        val formattedTitle: String = java.lang.String.format(title, this.title)
        setNavigationButtonDescription(formattedTitle)

        binding.titleText.text = getString(ErrorStrings.SUBMIT)
    }

    override fun closeWithResult(card: PaymentMethod) {
        Logger.log("closeViewWithResult($card)")
        // The loading dialog is dismissed before finish so it is not left showing.
        hideProgress()

        val resultIntent = Intent()
        val result = AddPaymentMethodResult(card)
        // Callers must read the result under this exact extra key; it is set with RESULT_OK before
        // finishing.
        resultIntent.putExtra("AddPaymentMethodResult", result)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AddGiftCardActivity::class.java)
        }
    }
}
