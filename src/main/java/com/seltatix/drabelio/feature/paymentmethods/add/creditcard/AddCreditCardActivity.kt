/*
 * createIntent starts the form, and its AVS flag picks which address fields show and which view
 * model update runs. The activity observes three view model streams: whether saving is offered, a
 * field error, and the finished form that closes the screen. The rules for checking the form live
 * in the view model. The activity only maps each error to its field.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.viewModels
import com.zipscene.mobile.sns.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The card form: number, expiry (MM/YY), CVV and ZIP, plus address, state and city when AVS is
 * required. Submitting checks the form in [AddCreditCardViewModel]; the first failing field shows
 * its error, and a valid form ends the activity with RESULT_OK and the [CardFormState] under
 * [RESULT_KEY].
 */
@AndroidEntryPoint
class AddCreditCardActivity : AddCreditCardActivityBase() {

    private val viewModel: AddCreditCardViewModel by viewModels()

    /**
     * These fields are bound in onCreate. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardNumber: EditText
    private lateinit var expiry: EditText
    private lateinit var cvv: EditText
    private lateinit var zip: EditText
    private lateinit var address: EditText
    private lateinit var state: EditText
    private lateinit var city: EditText
    private lateinit var saveCard: CheckBox

    /**
     * Read from the intent on every access. A missing extra counts as false, so the address fields
     * stay hidden.
     */
    private val isAVSRequired: Boolean
        get() = intent.getBooleanExtra(AVS_REQUIRED_KEY, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_credit_card)
        setTitleText(getString(R.string.pay_add_credit_card_title))

        cardNumber = findViewById(R.id.add_card_number)
        expiry = findViewById(R.id.add_card_expiry)
        cvv = findViewById(R.id.add_card_cvv)
        zip = findViewById(R.id.add_card_zip)
        address = findViewById(R.id.add_card_address)
        state = findViewById(R.id.add_card_state)
        city = findViewById(R.id.add_card_city)
        saveCard = findViewById(R.id.add_card_save)

        viewModel.setSupport(isAVSRequired)
        val addressVisibility = if (isAVSRequired) View.VISIBLE else View.GONE
        // GONE also removes the layout space. submit still clears errors on these fields while
        // they are hidden.
        listOf(address, state, city).forEach { it.visibility = addressVisibility }

        // Each change of the box goes to the view model at once rather than being read at submit.
        saveCard.setOnCheckedChangeListener { _, checked -> viewModel.setSaveLater(checked) }
        // These observers are bound to this activity's lifecycle and get values only while it is
        // started.
        viewModel.saveOptionLiveData.observe(this) { canSave ->
            saveCard.visibility = if (canSave) View.VISIBLE else View.GONE
        }
        viewModel.errorLiveData.observe(this) { showError(it) }
        viewModel.resultLiveData.observe(this) { closeWithResult(it) }

        findViewById<Button>(R.id.add_card_submit).setOnClickListener { submit() }
    }

    override fun shouldShowNavigationIcon(): Boolean {
        return true
    }

    private fun submit() {
        // Clearing every field first means only the errors from this submission show.
        listOf(cardNumber, expiry, cvv, zip, address, state, city).forEach { it.error = null }
        if (isAVSRequired) {
            // Arguments go in the order number, zip, expiry, cvv. All of them are Strings, so
            // swapping two still compiles.
            viewModel.updateFullCardDetails(
                cardNumber.text.toString(), zip.text.toString(), expiry.text.toString(), cvv.text.toString(),
                address.text.toString(), state.text.toString(), city.text.toString()
            )
        } else {
            viewModel.updateCardDetails(
                cardNumber.text.toString(), zip.text.toString(), expiry.text.toString(), cvv.text.toString()
            )
        }
    }

    private fun showError(error: CreditCardError) {
        // Used as an expression with no else, this when must cover every CreditCardError subtype.
        // A new subtype will not compile until it is mapped to a field here.
        val field = when (error) {
            is CreditCardError.InvalidCardNumber -> cardNumber
            is CreditCardError.InvalidExpiry -> expiry
            is CreditCardError.InvalidCvv -> cvv
            is CreditCardError.InvalidZip -> zip
            is CreditCardError.InvalidAddress -> address
            is CreditCardError.InvalidCity -> city
            is CreditCardError.InvalidState -> state
        }
        field.error = getString(error.stringResError)
    }

    private fun closeWithResult(form: CardFormState) {
        // putExtra accepts CardFormState, which makes it Parcelable or Serializable. The caller
        // reads it back under RESULT_KEY.
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_KEY, form))
        finish()
    }

    companion object {
        const val RESULT_KEY = "AddCreditCardResult"
        private const val AVS_REQUIRED_KEY = "AVS_REQUIRED_KEY"

        @JvmStatic
        fun createIntent(context: Context, isAVSRequired: Boolean): Intent {
            return Intent(context, AddCreditCardActivity::class.java).putExtra(AVS_REQUIRED_KEY, isAVSRequired)
        }
    }
}
