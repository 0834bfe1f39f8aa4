/*
 * Opens a chooser of apps that can send an email to one address, with an optional subject and
 * body.
 */
package app.theme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zipscene.mobile.sns.R

object EmailIntentHelper {

    fun sendEmail(
            activity: Activity,
            email: String,
            subject: String? = null,
            text: String? = null,
            chooserTitle: String = activity.getString(R.string.semd_email_chooser_title)
    ) {
        // A null subject or body becomes empty, and Uri.encode escapes spaces and symbols so that
        // "a&b" cannot split the query.
        val uri = Uri.parse("mailto:$email?subject=${Uri.encode(subject ?: "")}&body=${Uri.encode(text ?: "")}")
        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
