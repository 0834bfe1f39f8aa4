/*
 * Checkout form for a signed-in user, filled from a UserProfile by bindUser. The profile's first
 * name, last name and email go into three inputs that init makes non-editable. The contact number
 * goes into a phone-formatted input that callers read through phoneNumber and phoneNumberEdit. A
 * checkbox toggles a fixed delivery note in the instruction input that userSpecialInstructionsText
 * returns.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import ui.binding.CheckoutUserBinding
import com.zipscene.mobile.sns.R
import app.phone.PhoneNumberTextWatcher
import app.model.store.UserProfile
import java.util.Locale

class CheckoutUserLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val binding: CheckoutUserBinding = CheckoutUserBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindUser(user: UserProfile) {
        binding.formContainer.visibility = VISIBLE
        binding.emailEditText.setText(user.firstName)
        binding.phoneEditText.setText(user.lastName)
        binding.lastNameEditText.setText(user.emailAddress)
        // A null contact number is formatted as an empty string, using the default locale's
        // country.
        binding.postcodeEditText.setText(
            PhoneNumberUtils.formatNumber(
                user.contactNumber ?: "",
                Locale.getDefault().country
            )
        )
        // Set again on every bindUser call, replacing the earlier listener. Checking writes the
        // leave_it_at_my_door string into the instruction input, overwriting any typed text;
        // unchecking empties it rather than restoring earlier text.
        binding.marketingOptInCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                binding.addressEditText.setText("")
            } else {
                binding.addressEditText.setText(
                    getContext().resources.getString(
                        R.string.leave_it_at_my_door
                    )
                )
            }
        }
    }

    /**
     * Hides four layouts, but the inputs inside keep their text, so phoneNumber and the other
     * getters still return the bound values.
     */
    fun hideFields(){
        binding.emailLayout.visibility = GONE

        binding.postcodeLayout.visibility = GONE

        binding.lastNameLayout.visibility = GONE

        binding.firstNameLayout.visibility = GONE
    }

    val buildingSpecialInstructionsText: String
        get() = binding.firstNameEditText.text.toString()

    val userSpecialInstructionsText: String
        get() = binding.addressEditText.text.toString()

    val phoneNumberEdit: EditText
        get() {
            return binding.postcodeEditText
        }

    /**
     * Returns the text as displayed, including any separators the formatting watcher inserted.
     */
    val phoneNumber: String
        get() = binding.postcodeEditText.text!!.toString()

    fun setContactDeliveryVisible(isVisible: Boolean) {
        binding.marketingOptInCheckBox.visibility = if (isVisible) VISIBLE else GONE
    }

    init {
        binding.postcodeEditText.addTextChangedListener(PhoneNumberTextWatcher())
        binding.postcodeEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Removing the key listener stops keyboard input into the three inputs that bindUser fills
        // with first name, last name and email.
        binding.emailEditText.keyListener = null
        binding.phoneEditText.keyListener = null
        binding.lastNameEditText.keyListener = null
    }
}
