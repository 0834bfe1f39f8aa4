/*
 * Guest contact form for checkout, built with data binding. Its inputs hold first name
 * (fourthInput), last name (fifthInput), email (thirdInput), phone (sixthInput) and two
 * special-instruction texts. The init block attaches text watchers, and callers read values
 * through the getters and guestUser. firstInvalidLayout runs every validator, each of which sets
 * its layout's error text, and returns one failing layout. Signed-in users skip validation
 * entirely.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.model.store.UserProfile
import app.profile.ApplicationUser
import com.seltatix.apps.stock.DrabeLioApplication
import ui.binding.CheckoutFormBinding
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import com.zipscene.mobile.sns.R
import api.client.ViewIds
import app.security.AppDependencies
import app.phone.PhoneNumberTextWatcher
import app.util2.EditTextWatcher
import app.util2.TextInputLayoutWatcher
import app.util2.Validators

class CheckoutGuestLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this FrameLayout during construction, so the bound views exist
     * before the init block adds watchers to them.
     */
    private val binding: CheckoutFormBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_checkout_guest, this, true)

    /**
     * Hands the callbacks to the layout's data-binding variable, where layout expressions reach
     * them.
     */
    fun setListener(listener: CheckoutCallbacks) {
        binding.setViewModel(listener)
    }

    /**
     * Fails when the text has no word character, so an empty name or "---" sets the first-name
     * error. This method sets the error but never clears it.
     */
    private fun validateFirstName(): Boolean {
        val isValid = Validators.containsWordCharacter(binding.fourthInput.text.toString())
        if (!isValid) {
            binding.fourthInputLayout.error = DrabeLioApplication.getInstance()
                .getString(R.string.validateNeedFirstName)
        }
        return isValid
    }

    private fun validateLastName(): Boolean {
        val isValid = Validators.containsWordCharacter(binding.fifthInput.text.toString())
        if (!isValid) {
            binding.fifthInputLayout.error = DrabeLioApplication.getInstance()
                .getString(R.string.validateNeedLastName)
        }
        return isValid
    }

    private fun validateEmail(): Boolean {
        val isValid = Validators.isValidEmail(binding.thirdInput.text.toString())
        if (!isValid) {
            binding.thirdInputLayout.error = DrabeLioApplication.getInstance()
                .getString(R.string.validateNeedEmail)
        }
        return isValid
    }

    /**
     * Whether a number passes depends on the phone length in the API counters, so the same input can
     * pass or fail between configurations.
     */
    private fun validatePhone(): Boolean {
        val config = AppDependencies.api.counters
        val isValid = Validators.isValidPhoneNumber(
            binding.sixthInput.text.toString(),
            config.tertiary)
        if (!isValid) {
            binding.sixthInputLayout.error = DrabeLioApplication.getInstance()
                .getString(R.string.validateNeedPhone)
        }
        return isValid
    }

    /**
     * Returns null without running any validator when storage reports a signed-in user. Otherwise
     * all four checks run so every failing field shows its error, and the last failing check in
     * this order wins. With a bad phone and a blank first name, the first-name layout is returned;
     * with only a bad email, the email layout is returned.
     */
    fun firstInvalidLayout(): View? {
        if (AppDependencies.api.storage.isSignedIn()) return null
        var layout: ToolkitTextInputLayout? = null
        if (!validatePhone()) layout = findViewById(ViewIds.phoneNumberLayout)
        if (!validateEmail()) layout = findViewById(ViewIds.emailAddressLayout)
        if (!validateLastName()) layout = findViewById(ViewIds.lastNameLayout)
        if (!validateFirstName()) layout = findViewById(ViewIds.firstNameLayout)
        return layout
    }

    /**
     * Builds a new profile from the current text on each read, with an empty userId. No validation
     * is applied here, so callers rely on firstInvalidLayout first.
     */
    val guestUser: UserProfile
        get() {
            return ApplicationUser(
                userId = "",
                firstName = binding.fourthInput.text.toString(),
                lastName = binding.fifthInput.text.toString(),
                emailAddress = binding.thirdInput.text.toString(),
                contactNumber = binding.sixthInput.text.toString()
            )
    }

    /**
     * Hides the two special-instruction inputs and their labels. The instruction getters below
     * still read those inputs and return any text they held.
     */
    fun hideOptionalFields(){
        binding.firstInputLayout.visibility = GONE
        binding.secondInputLayout.visibility = GONE
        binding.firstLabel.visibility = GONE
        binding.secondLabel.visibility = GONE
    }

    val buildingSpecialInstructionsText: String
        get() = binding.firstInput.text.toString()

    val userSpecialInstructionsText: String
        get() = binding.secondInput.text.toString()

    val phoneNumberEdit: EditText
        get() {
            return binding.sixthInput
        }

    /**
     * The phone input gets two stacked watchers: the app's PhoneNumberTextWatcher and Android's
     * PhoneNumberFormattingTextWatcher, which reformats the number as it is typed for the default
     * locale's country. The name, phone and email inputs also get a TextInputLayoutWatcher bound
     * to the layout found by its ViewIds id.
     */
    init {
        binding.sixthInput.addTextChangedListener(PhoneNumberTextWatcher())
        binding.sixthInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.fourthInput.addTextChangedListener(EditTextWatcher(binding.fourthInput))
        binding.fifthInput.addTextChangedListener(EditTextWatcher(binding.fifthInput))
        binding.fourthInput.addTextChangedListener(
            TextInputLayoutWatcher(
                findViewById(
                    ViewIds.firstNameLayout
                )
            )
        )
        binding.fifthInput.addTextChangedListener(
            TextInputLayoutWatcher(
                findViewById(
                    ViewIds.lastNameLayout
                )
            )
        )
        binding.sixthInput.addTextChangedListener(
            TextInputLayoutWatcher(
                findViewById(
                    ViewIds.phoneNumberLayout
                )
            )
        )
        binding.thirdInput.addTextChangedListener(
            TextInputLayoutWatcher(
                findViewById(
                    ViewIds.emailAddressLayout
                )
            )
        )
        binding.dividerView.setTextColor(context.getColor(R.color.main_dark_blue))
    }
}
