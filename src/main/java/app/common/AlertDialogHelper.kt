/*
 * Builds and shows an AlertDialog for an activity from nullable texts and listeners, and returns
 * the shown dialog or null when there is no usable activity. Button listeners go straight to the
 * builder, and cancel events are routed to one of them through the private invoke helpers. Button
 * colors are applied from an on-show listener, after the dialog is displayed.
 */
package app.common

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zipscene.mobile.sns.R

class AlertDialogHelper {

    private fun invokeNegativeListener(
        listener: DialogInterface.OnClickListener,
        di: DialogInterface
    ) {
        listener.onClick(di, DialogInterface.BUTTON_NEGATIVE)
    }

    private fun invokePositiveListener(
        listener: DialogInterface.OnClickListener,
        di: DialogInterface
    ) {

        listener.onClick(di, DialogInterface.BUTTON_POSITIVE)
    }

    private fun tintButtons(
        dialog: AlertDialog,
        activity: Activity,
        di: DialogInterface
    ) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(activity, R.color.main_red_color))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(activity, R.color.main_red_color))
    }

    fun showDialog(
        context: Activity?,
        message: String?,
        title: String?,
        positiveBtnText: String?,
        posBtnlistener: DialogInterface.OnClickListener?,
        negativeBtnText: String?,
        negBtnlistener: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ): AlertDialog? {

        // A null or finishing activity gets no dialog at all, so callers must handle the null
        // return.
        if (context == null || context.isFinishing) {
            return null
        } else {
            val builder = AlertDialog.Builder(context)
            title?.let { builder.setTitle(it) }
            builder.setMessage(message)
                .setPositiveButton(positiveBtnText, posBtnlistener)
            builder.setNegativeButton(negativeBtnText, negBtnlistener)
            builder.setCancelable(isCancelable)
            // Cancelling calls the negative listener with BUTTON_NEGATIVE. When a positive
            // listener is also given, the next setOnCancelListener replaces this one, so cancel
            // then reaches the positive listener with BUTTON_POSITIVE.
            negBtnlistener?.let {
                builder.setOnCancelListener { di -> invokeNegativeListener(it, di) }
            }
            posBtnlistener?.let {
                builder.setOnCancelListener { di -> invokePositiveListener(it, di) }
            }

            val dialog = builder.create()
            dialog.setOnShowListener { di ->
                tintButtons(dialog, context, di)
            }
            dialog.show()
            return dialog
        }


    }
}
