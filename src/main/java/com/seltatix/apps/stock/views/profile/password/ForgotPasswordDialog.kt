/*
 * Confirmation dialog shown after a reset request succeeds. Its header, title, message and button
 * text come from string resources. The primary action finishes the hosting activity, which closes
 * the forgot-password screen.
 */
package com.seltatix.apps.stock.views.profile.password

import androidx.fragment.app.FragmentManager
import com.zipscene.mobile.sns.R
import app.dialogs.ToolkitDialog

class ForgotPasswordDialog : ToolkitDialog() {
    override fun performPrimaryAction() {
        // Finish the activity that called the Forgot Password
        requireActivity().finish()
    }

    /**
     * Uses requireContext, so this must run while the dialog is attached.
     */
    override fun readArguments(): Arguments {
        return Arguments(
            headerText = requireContext().getString(R.string.forgot_password_header_text),
            titleText = requireContext().getString(R.string.forgot_password_title_text),
            messageText = requireContext().getString(R.string.forgot_password_message_text),
            primaryCtaText = requireContext().getString(R.string.forgot_password_cta_text)
        )
    }

    companion object {
        /**
         * Each call creates a new dialog and adds it under the same fixed tag.
         */
        fun show(fragmentManager: FragmentManager, primaryCtaText: String? = null) = ForgotPasswordDialog().show(fragmentManager, "ForgotPasswordConfirmationDialog")
    }
}
