/*
 * Dialog that asks for a custom tip amount as a decimal number and hands a value from 0 to 200 to
 * the host found for CustomTipListener. The companion show method creates it and shows it under a
 * fixed tag. Input outside that range shows an error message and keeps the dialog open.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import api.client.ViewIds
import app.base.BaseDialogFragment
import app.common.findHost
import app.ui2.ActivityMessages
import app.ui.ViewVisibilityUtils
import com.seltatix.drabelio.android.common.views.DrabeLioButton
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import com.zipscene.mobile.sns.R

class CustomTipDialogFragment : BaseDialogFragment(R.layout.dialog_custom_tip) {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val dialog = CustomTipDialogFragment()
            dialog.show(fragmentManager, "select_custom_tip_dialog_fragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.headerText)
            .text = getString(R.string.custom_tip_dialog_header)
        requireView().findViewById<ToolkitTextInputLayout>(ViewIds.tipInputLayout).isHintEnabled = false
        // Requests a numeric keyboard that allows a decimal point.
        requireView().findViewById<ToolkitInputEditText>(ViewIds.tipInput).setRawInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        requireView().findViewById<ToolkitInputEditText>(ViewIds.tipInput).setSingleLine()
        requireView().findViewById<ToolkitInputEditText>(ViewIds.tipInput).imeOptions = EditorInfo.IME_ACTION_DONE
        requireView().findViewById<DrabeLioButton>(ViewIds.confirmButton).setOnClickListener {
            // Empty or unparsable text becomes 0.0, which passes the range check and is sent as a
            // zero tip.
            val selectedTip =
                requireView().findViewById<ToolkitInputEditText>(ViewIds.tipInput).text.toString().toDoubleOrNull() ?: 0.0
            // Bounds are inclusive: 200 and 0 are accepted, while 200.01 and -1 are rejected.
            if (selectedTip > 200 || selectedTip < 0) {
                ActivityMessages.showMessage(
                    requireActivity(),
                    getString(R.string.custom_tip_error_message)
                )
            } else {
                ViewVisibilityUtils.configureSoftInput(requireActivity())
                // If no listener host is found, the tip is dropped but the dialog still closes.
                val handler = findHost(CustomTipListener::class.java)
                handler?.onTipSelected(selectedTip)
                dismiss()
            }
        }
    }

}
