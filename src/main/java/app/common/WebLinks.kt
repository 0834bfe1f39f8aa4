/*
 * Opens fixed site pages by reading a URL from string resources and passing it to openUrl as a
 * view intent. Every method is JvmStatic so Java callers can call them on WebLinks directly
 * without the INSTANCE field.
 */
package app.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zipscene.mobile.sns.R

object WebLinks {

    @JvmStatic
    fun openAboutUs(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlAboutUs))
    }

    @JvmStatic
    fun openAllergen(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlAllergen))
    }

    @JvmStatic
    fun openContactUs(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlContactUs))
    }

    @JvmStatic
    fun openFaqs(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlFaqs))
    }

    @JvmStatic
    fun openNutritional(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlNutritional))
    }

    @JvmStatic
    fun openPrivacyPolicy(callingActivity: Activity) {
        openUrl(callingActivity, callingActivity.getString(R.string.urlPrivacyPolicy))
    }

    @JvmStatic
    fun openTermsConditions(callingActivity: Activity) {
        openUrl(callingActivity, callingActivity.getString(R.string.urlTermsConditions))
    }

    @JvmStatic
    fun openWebsite(callingActivity: Activity) {
        openUrl(callingActivity, callingActivity.getString(R.string.urlWebSite))
    }


    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        try {
            val webIntent: Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            activity.startActivity(webIntent)
        } catch (ex: Exception) {
            timber.log.Timber.e(ex)
        }
    }
}
