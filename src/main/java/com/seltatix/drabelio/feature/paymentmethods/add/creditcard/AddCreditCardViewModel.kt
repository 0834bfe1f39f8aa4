/*
 * Holds the add-credit-card form fields, checks them each time they change, and publishes either a
 * CardFormState or a CreditCardError through LiveData. Callers push fields through
 * updateCardDetails or updateFullCardDetails, which store them and call publishResult. The checks
 * run in a fixed order (number, expiry, CVV, zip, then address, state and city when support is on)
 * and stop at the first failure, so at most one error is posted per update. setSupport and
 * setSaveLater only store flags, so they must be called before an update for that update's publish
 * to use them.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CreditCardError.InvalidAddress
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CreditCardError.InvalidCardNumber
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CreditCardError.InvalidCity
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CreditCardError.InvalidCvv
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CreditCardError.InvalidExpiry
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CreditCardError.InvalidState
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.CreditCardError.InvalidZip
import logging.Logger
import payment.card.CardBrand
import payment.card.CardNumberValidator
import payment.card.ErrorStrings
import app.theme.PhoneFormatter
import user.UserRepository
import java.util.Calendar

class AddCreditCardViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * Copied into CardFormState.saveLater on the next successful publish.
     */
    private var saveLater = false

    /**
     * When true, publishResult requires address, state and city, and attaches a BillingAddress;
     * when false, billingAddress is null and those fields are ignored.
     */
    private var support = false
    private var cardNumber: String = ""
    private var zipCode: String = ""
    private var expiryDate: String = ""
    private var cvvCode: String = ""
    private var address: String = ""
    private var state: String = ""
    private var city: String = ""
    private var cardholderName: String = ""

    private val _resultLiveData = MutableLiveData<CardFormState>()
    val resultLiveData: LiveData<CardFormState>
        get() = _resultLiveData

    private val _errorLiveData = MutableLiveData<CreditCardError>()
    val errorLiveData: LiveData<CreditCardError>
        get() = _errorLiveData

    private val _saveOptionLiveData = MutableLiveData<Boolean>()
    val saveOptionLiveData: LiveData<Boolean>
        get() = _saveOptionLiveData

    init {
        // Computed once from sign-in state; it does not change if the user signs in later.
        _saveOptionLiveData.value = canSaveCard()
    }


    /**
     * Returns the check result and, on failure, posts the error as a side effect; the other
     * validate functions follow the same pattern.
     */
    private fun validateZip() = isZipValid().also { zipValid ->
        if (!zipValid) {
            _errorLiveData.value = InvalidZip(ErrorStrings.ZIP_ERROR)
        }
    }


    /**
     * Emits a CardFormState only when every required check passes; on any failure it returns early
     * and leaves only the error posted.
     */
    private fun publishResult() {


        if (!isFormValid()) return

        val billingAddress = if (support) {

            // Short-circuits, so an empty address posts only InvalidAddress even when state and
            // city are empty too.
            if (!validateAddress() || !validateState() || !validateCity()) return
            BillingAddress(address, state, city)
        } else null



        val cardNumber = getNormalizedNumber()
        val cardType = getCardType()
        val expiryMonth = getExpiryMonth()
        val expiryYear = getExpiryYear()

        _resultLiveData.value = CardFormState(
            cardNumber,
            cardType,
            expiryMonth,
            expiryYear,
            cvvCode,
            zipCode,
            cardholderName,
            saveLater,
            billingAddress

        )
    }

    fun updateCardDetails(
        numberCard: String,
        zipCode: String,
        expiredData: String,
        cvvCode: String
    ) {
        cardNumber = numberCard
        this.zipCode = zipCode
        this.expiryDate = expiredData
        this.cvvCode = cvvCode

        // LiveData value assignment must happen on the main thread, so both update methods must be
        // called from it.
        publishResult()
    }

    fun updateFullCardDetails(
        numberCard: String,
        zipCode: String,
        expiredData: String,
        cvvCode: String,
        address: String,
        state: String,
        city: String
    ) {
        cardNumber = numberCard
        this.zipCode = zipCode
        this.expiryDate = expiredData
        this.cvvCode = cvvCode
        this.address = address
        this.state = state
        this.city = city

        publishResult()
    }


    private fun getCardType(): CardBrand {
        return CardNumberValidator.detectBrand(getNormalizedNumber())
    }

    /**
     * A null result from normalizePhone becomes an empty string, so brand detection still gets a
     * non-null value.
     */
    private fun getNormalizedNumber() =
        PhoneFormatter.normalizePhone(cardNumber) ?: ""

    /**
     * For example, "07/27" gives 7, while "ab/27" throws NumberFormatException, is logged, and
     * yields 0, which isExpiryValid rejects.
     */
    private fun getExpiryMonth(): Int = try {
        expiryDate.split("/")[0].toInt()
    } catch (e: Exception) {
        Logger.logException(e)
        0
    }

    // The expiry year is entered with two digits.
    private fun getExpiryYear(): Int {
        // The catch's return exits the whole function, so bad input gives 0, not 2000. For
        // example, "07/27" gives 2027, while "0727" has no index 1 and gives 0.
        return 2000 + try {
            expiryDate.split("/")[1].toInt()
        } catch (e: Exception) {
            Logger.logException(e)
            return 0
        }
    }

    fun setSupport(isSupport: Boolean) {
        this.support = isSupport
    }

    fun setSaveLater(isSaveLater: Boolean) {
        this.saveLater = isSaveLater
    }

    private fun canSaveCard(): Boolean {
        return userRepository.isSignedIn()
    }

    private fun isCardTypeSupported(): Boolean {
        return CardBrand.KnownBrands.contains(getCardType())
    }

    private fun isCardNumberValid(): Boolean {
        return CardNumberValidator.isValidCardNumber(cardNumber)
    }


    private fun isCvvValid(): Boolean {
        val cvv = cvvCode.trim()

        val validator = CardNumberValidator
        // Detects the brand from the raw cardNumber, while getCardType uses the normalized number.
        val brand = validator.detectBrand(cardNumber)

        // An unknown brand accepts 3 or 4 digits, AmericanExpress needs exactly 4, and every other
        // brand needs exactly 3. For example, "1234" passes for AmericanExpress and fails for
        // other known brands.
        val cvvLengthOk = if (brand == CardBrand.Unknown) {
            cvv.length in 3..4
        } else {
            val expected = if (brand == CardBrand.AmericanExpress) 4 else 3
            cvv.length == expected
        }
        return validator.isDigitsOnly(cvv) && cvvLengthOk
    }

    private fun isExpiryValid(): Boolean {
        val c = Calendar.getInstance()

        val month = getExpiryMonth()
        val year = getExpiryYear()

        // A year of 0 from a parse failure passes this range check but then fails the current-year
        // check below.
        if (month !in 1..12 || year !in 0..9980) {
            return false
        }

        val currentYear = c.get(Calendar.YEAR)
        if (year < currentYear) {
            return false
        }

        val currentMonth = c.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-based.
        // A card whose expiry month is the current month is still accepted; only earlier months
        // fail.
        if (year == currentYear && month < currentMonth) {
            return false
        }

        return true
    }

    private fun isFormValid() = validateNumber()
            && validateExpiry()
            && validateCvv()
            && validateZip()

    /**
     * Checks length only. "12345" and "abcde" both pass, and "1234" fails.
     */
    private fun isZipValid() = zipCode.length == 5

    /**
     * Both the checksum-style number check and a known brand are required. A well-formed number of
     * an unknown brand still posts InvalidCardNumber.
     */
    private fun validateNumber() = (isCardNumberValid() && isCardTypeSupported()).also { cardValid ->
        if (!cardValid) {
            _errorLiveData.value = InvalidCardNumber(ErrorStrings.CARD_NUMBER_ERROR)
        }
    }

    private fun validateAddress() = (address.isNotEmpty()).also { addressValid ->
        if (!addressValid) {
            _errorLiveData.value = InvalidAddress(ErrorStrings.ADDRESS_ERROR)
        }
    }

    private fun validateCity() = (city.isNotEmpty()).also { cityValid ->
        if (!cityValid) {
            _errorLiveData.value = InvalidCity(ErrorStrings.CITY_ERROR)
        }
    }

    private fun validateCvv() = isCvvValid().also { cvvValid ->
        if (!cvvValid) {
            _errorLiveData.value = InvalidCvv(ErrorStrings.CVV_ERROR)
        }
    }

    private fun validateExpiry() = isExpiryValid().also { expiryValid ->
        if (!expiryValid) {
            _errorLiveData.value = InvalidExpiry(ErrorStrings.EXPIRY_ERROR)
        }
    }

    private fun validateState() = (state.isNotEmpty()).also { stateValid ->
        if (!stateValid) {
            _errorLiveData.value = InvalidState(ErrorStrings.STATE_ERROR)
        }
    }
}
