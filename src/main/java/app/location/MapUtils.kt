/*
 * Converts between the app's Region type and Maps LatLngBounds, in both directions, and computes
 * the pixel size LocationMapFragment passes to bounds camera updates. A Region becomes bounds
 * through its southWest and northEast corners, and bounds become an AppRegion of two GeoLocation
 * corners. The map size uses the full display width and a fixed height from a dimension resource.
 */
package app.location

import android.app.Activity
import android.util.Size
import app.delivery2.GeoLocation
import app.place.AppRegion
import app.place.Region
import app.ui.ViewVisibilityUtils
import api.client.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zipscene.mobile.sns.R

object MapUtils {

    private fun computeMapSize(activity: Activity): Size {
        // Full display width; the height comes from a dimension resource
        val displaySize = ViewVisibilityUtils.getDisplaySize(activity)
        val width = displaySize.x
        // getDimension returns pixels as a float; toInt() drops the fraction.
        val height = activity.resources.getDimension(R.dimen.location_search_map_height).toInt()
        return Size(width, height)
    }

    private fun boundsOf(region: Region): LatLngBounds {
        // LatLngBounds takes the south-west corner first and the north-east corner second,
        // matching the Region fields.
        return LatLngBounds(region.southWest.toLatLng(), region.northEast.toLatLng())
    }

    private fun LatLng.toGeoPoint(): GeoLocation {
        return GeoLocation(this.latitude, this.longitude)
    }

    fun mapSize(activity: Activity): Size {
        return computeMapSize(activity)
    }

    private fun regionOf(bounds: LatLngBounds): Region {
        return AppRegion(bounds.southwest.toGeoPoint(), bounds.northeast.toGeoPoint())
    }

    fun LatLngBounds.toRegion(): Region {
        return regionOf(this)
    }

    fun Region.toLatLngBounds(): LatLngBounds {
        return boundsOf(this)
    }

}
