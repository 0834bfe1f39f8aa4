package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.model.store.Location2
import com.zipscene.mobile.sns.R

object MapLauncher {

    private fun buildMapIntent(location: Location2, label: String): Intent {
        // query = "lat,lng(Label)" so the pin is labelled.
        val coords = "${location.latitude},${location.longitude}"
        // Without a label the query is just the coordinates, e.g. "40.7,-74.0". With one it
        // becomes "40.7,-74.0(Store)".
        val query = if (label.isBlankOrNull()) coords else "$coords($label)"

        // Encoding keeps spaces, parentheses or "&" in the label from breaking the query. z=16
        // sets the map zoom level.
        val encodedQuery = Uri.encode(query)

        val uri = Uri.parse("geo:${location.latitude},${location.longitude}?q=$encodedQuery&z=16")
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * Opens the location in a map app, or shows a toast if no app can handle it.
     */
    fun openInMaps(context: Context, location: Location2, label: String) {
        val intent = buildMapIntent(location, label)
        // Only ActivityNotFoundException is caught. In that case the user gets a toast instead of
        // a crash.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.no_application_to_handle_location_intent,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
