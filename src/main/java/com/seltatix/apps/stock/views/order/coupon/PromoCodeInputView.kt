/*
 * Compound input for a promo code: a text field plus one button that either applies the typed code
 * or removes the applied one. setCouponCode sets the field, end icon, button label and enabled
 * states from the current coupon and reward state. A click reports the code to the listener from
 * setListener, or sends an empty string to ask for removal.
 */
package com.seltatix.apps.stock.views.order.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.zipscene.mobile.sns.R
import ui.binding.PromoCodeInputBinding

class PromoCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays a no-op until setListener is called, so clicks before that do nothing.
     */
    private var listener: (String) -> Unit = { _ -> }
    val binding: PromoCodeInputBinding =
        PromoCodeInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setCouponCode(couponCode: String, isAppliedAnyReward: Boolean) {
        val appliedCoupon = couponCode.isNotEmpty()
        with(binding) {
            couponCodeInput.setText(couponCode)
            // For example, code "SAVE10" locks the field and shows Remove. An empty code with a
            // reward applied locks both the field and the button.
            couponCodeLayout.isEnabled = !appliedCoupon && !isAppliedAnyReward
            couponCodeLayout.endIconMode =
                if (appliedCoupon) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
            applyCouponButton.apply {
                setText(
                    if (appliedCoupon) R.string.basket_coupon_code_remove else R.string.basket_coupon_code_apply
                )
                setOnClickListener {
                    notifyApply()
                }
            }
            applyCouponButton.isEnabled = appliedCoupon || !isAppliedAnyReward
            if (!couponCodeLayout.error.isNullOrEmpty()) {
                clearError()
            }
        }
    }

    private fun notifyApply(): Unit {
        // A disabled field means a code is applied, so an empty string is sent to request removal.
        val couponCode = if (binding.couponCodeLayout.isEnabled) {
            binding.couponCodeInput.text.toString()
        } else {
            ""
        }
        listener.invoke(couponCode)
    }

    fun showError(errorMessage: String) {
        with(binding) {
            couponCodeLayout.isErrorEnabled = true
            couponCodeLayout.error = errorMessage
        }
    }

    fun clearError() {
        binding.couponCodeLayout.isErrorEnabled = false
    }

    fun setListener(promoCodeApplyCallback: (String) -> Unit) {
        listener = promoCodeApplyCallback
    }
}
