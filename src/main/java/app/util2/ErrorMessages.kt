/*
 * Turns a Throwable into text for the user, using string resources for network and generic
 * failures.
 */
package app.util2

import android.content.Context
import com.zipscene.mobile.sns.R
import java.io.IOException
import java.net.UnknownHostException

object ErrorMessages {

    @JvmStatic
    fun getErrorMessage(context: Context?, exception: Throwable?): String {
        // A null context yields an empty string, because no resources can be read.
        if (context == null) return ""
        // Any IOException, including UnknownHostException, gets the network text.
        if (exception is UnknownHostException || exception is IOException) {
            return networkErrorMessage(context)
        }
        // A place or trip call that failed gets the app's own words, not the SDK's status.
        if (exception is trips.StatusException) return if (exception.status == io.radar.sdk.Radar.RadarStatus.ERROR_NETWORK) networkErrorMessage(context) else genericErrorMessage(context)
        // Other errors show their own message. A null exception, or one without a message, falls
        // back to the generic text.
        return exception?.message ?: genericErrorMessage(context)
    }

    @JvmStatic
    private fun genericErrorMessage(context: Context): String {
        return context.getString(R.string.exception_message_error_generic)
    }

    @JvmStatic
    private fun networkErrorMessage(context: Context): String {
        return context.getString(R.string.exception_message_error_network_specific)
    }
}
