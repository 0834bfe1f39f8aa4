/*
 * Shows a dialog where the user types a numeric code, checks its length and passes it to the
 * loyalty view model for redemption. setupViews configures the input and wires the submit button,
 * and observeViewModel mirrors the model's loading flag onto the activity and routes each
 * unwrapped result to handleLoyaltyEvent. A completed check-in refreshes details and shows a
 * success dialog whose button closes this fragment. A loyalty error shows an invalid-code dialog,
 * and any other result is recorded to Crashlytics. Both setup steps run from onViewCreated because
 * each view lookup goes through requireView().
 */
package com.seltatix.apps.stock.views.scan

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.android.common.views.DrabeLioButton
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import com.zipscene.mobile.sns.R
import app.dialogs.DialogHelper
import app.dialogs.LoadingDialog
import app.dialogs.ToolkitDialog
import api.client.ViewIds
import kotlin.jvm.JvmStatic
import app.util4.setLoading
import loyalty.LoyaltyResult
import app.ui2.ActivityMessages
import app.util2.ActivityUtils

class EnterQrCodeDialogFragment : BaseScanFragment(R.layout.dialog_enter_qr_code) {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment rather than to the host
     * activity.
     */
    private val viewModel: AppLoyaltyViewModel by viewModels()

    private fun handleLoyaltyEvent(event: LoyaltyResult) {
        when (event) {
            is LoyaltyResult.CheckinComplete -> {
                // Closes any current loading dialog before the success dialog appears.
                LoadingDialog.dismissCurrent()
                viewModel.refreshDetails()
                DialogHelper.showDialog(requireActivity(),
                    message = getString(R.string.barcode_submission_success_message),
                    positiveButtonText = getString(R.string.barcode_submission_success_cta),
                    positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                        dismissOnSuccess(dialog)
                    })
            }
            is LoyaltyResult.LoyaltyError -> {
                // Shown through childFragmentManager, so this error dialog belongs to this
                // fragment.
                ToolkitDialog.showWithActions(
                    childFragmentManager,
                    arguments = ToolkitDialog.Arguments(
                        headerText = getString(R.string.scan_error_code_is_not_valid_code_header),
                        messageText = getString(R.string.scan_error_code_is_not_valid_code_helper),
                        primaryCtaText = getString(R.string.scan_error_code_is_not_valid_code_cta)
                    ),
                    actions = ToolkitDialog.Actions()
                )
            }
            else -> FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Unexpected event = $event reported"))
        }
    }

    /**
     * Runs when the success dialog's positive button is pressed and closes this fragment.
     */
    private fun dismissOnSuccess(dialog: DialogInterface) {
        dismiss()
    }

    private fun onSubmitClicked(v: View?) {
        // The check below counts characters, so a 13-digit entry is redeemed while an 11- or
        // 14-digit entry shows the length message instead.
        val barcodeString = requireView().findViewById<ToolkitInputEditText>(ViewIds.codeInput).text.toString()
        // Only 12 or 13 character codes are submitted
        if (barcodeString.length in 12..13) {
            ActivityUtils.hideKeyboard(activity)
            viewModel.redeemCode(barcodeString)
        } else ActivityMessages.showMessage(
            requireActivity(),
            getString(R.string.barcode_length_error_dialog)
        )
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(ViewIds.header).text = getString(R.string.scan_add_qr_dialog_header)
        requireView().findViewById<ToolkitTextInputLayout>(ViewIds.codeInputLayout).isHintEnabled = false
        requireView().findViewById<ToolkitInputEditText>(ViewIds.codeInput).apply {
            // setRawInputType only picks the numeric keyboard and does not filter keys, which is
            // why the length is checked again on submit.
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            setSingleLine()
            // This sets the field's maximum width in ems and does not cap how many characters can
            // be typed.
            setMaxEms(13)
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        requireView().findViewById<DrabeLioButton>(ViewIds.submitButton).setOnClickListener { onSubmitClicked(it) }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            requireActivity().setLoading(isLoading)
        }
        viewModel.result.observe(viewLifecycleOwner) { oneShot ->
            val event = oneShot.consume() ?: return@observe
            handleLoyaltyEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val dialog = EnterQrCodeDialogFragment()
            // The tag names this dialog's entry in the given fragment manager.
            dialog.show(fragmentManager, "enter_qr_code_dialog_fragment")
        }
    }
}
