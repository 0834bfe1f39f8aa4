/*
 * Builds the address search view as a LocationAutocompleteFragment. It passes the app's
 * autocomplete hint string plus the Pickup and ForceSearch geocoder modes.
 */
package app.di

import android.content.Context
import app.data.GeocoderMode
import app.location.LocationAutocompleteFragment
import app.map.MapFragmentFactory
import app.map.MapFragmentHost
import com.zipscene.mobile.sns.R

/*
 * Creates the address search view, using the app's autocomplete hint.
 */
class AutocompleteHintProvider : MapFragmentFactory {
    override fun create(context: Context): MapFragmentHost = LocationAutocompleteFragment.create(
        context.getString(R.string.app_autocomplete_hint),
        GeocoderMode.Pickup,
        GeocoderMode.ForceSearch,
    )
}
