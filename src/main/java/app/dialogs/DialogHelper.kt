/*
 * Builds an AppCompat alert dialog from an activity and message, with an optional title, buttons,
 * listeners, cancel behaviour and clickable links, then shows it and returns it. The link option
 * is applied after show(), because the message view is only looked up on the dialog that show()
 * returns.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

object DialogHelper {
    /**
     * Shows an alert dialog with optional parameters; returns null if the activity is null or finishing.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        activity: Activity?,
        message: CharSequence?,
        title: CharSequence? = null,
        positiveButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeButtonText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true,
        enableLinkMovementMethod: Boolean = false,
    ): AlertDialog? {
        // Nothing is built or shown for a null or finishing activity, so callers must handle null.
        if (activity == null || activity.isFinishing) {
            return null
        }

        val builder =
            AlertDialog
                .Builder(activity)
                .apply {
                    title?.let { setTitle(it) }
                    setMessage(message)
                    setPositiveButton(positiveButtonText, positiveListener)
                    // The negative button is added only when its text is non-null and non-empty.
                    // The positive button is set without this check.
                    if (!TextUtils.isEmpty(negativeButtonText)) {
                        setNegativeButton(negativeButtonText, negativeListener)
                    }
                    setCancelable(isCancelable)

                    // When the dialog is cancelable, cancelling it (back press or outside touch)
                    // calls the negative listener with BUTTON_NEGATIVE. Cancel and the negative
                    // button then run the same code, even when no negative button text was given.
                    if (isCancelable && negativeListener != null) {
                        setOnCancelListener { dialog -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
                    }
                }

        return builder.show().apply {
            if (enableLinkMovementMethod) {
                // The message TextView is found by the platform id android.R.id.message. If no
                // view is found, the call does nothing. LinkMovementMethod makes link spans in the
                // message respond to taps.
                findViewById<TextView?>(android.R.id.message)?.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
