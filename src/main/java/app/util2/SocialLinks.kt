package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the brand's social pages: in the network's own app when one handles the link, else in a
 * browser. With no browser either, startActivity throws ActivityNotFoundException for the caller.
 */
object SocialLinks {

    fun openFacebook(context: Context, pageId: String, pageUrl: String) =
        open(context, Uri.parse("fb://page/$pageId"), Uri.parse(pageUrl))

    fun openInstagram(context: Context, pageId: String) =
        open(context, Uri.parse("instagram://user?username=$pageId"), Uri.parse("https://www.instagram.com/$pageId"))

    fun openTwitter(context: Context, pageId: String) =
        open(context, Uri.parse("twitter://user?screen_name=$pageId"), Uri.parse("https://twitter.com/$pageId"))

    private fun open(context: Context, appUri: Uri, webUri: Uri) {
        val appIntent = Intent(Intent.ACTION_VIEW, appUri)
        if (appIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(appIntent)
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, webUri))
        }
    }
}
