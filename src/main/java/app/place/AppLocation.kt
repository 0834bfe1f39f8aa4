/*
 * Holds a latitude and longitude pair as a parcelable value, written as two doubles and read back
 * in the same order by LocationCreator.
 */
package app.place

import android.os.Parcel
import android.os.Parcelable
import app.model.store.Location2 as Location

data class AppLocation(
    override val latitude: Double,
    override val longitude: Double
) : Location, Parcelable {

    /**
     * Copies the coordinates of any Location, which lets offset and region code turn an interface
     * value into this concrete parcelable type.
     */
    constructor(location: Location) : this(latitude = location.latitude, longitude = location.longitude)

    class LocationCreator : Parcelable.Creator<AppLocation> {
        override fun createFromParcel(parcel: Parcel): AppLocation {
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            return AppLocation(latitude, longitude)
        }

        override fun newArray(size: Int) = arrayOfNulls<AppLocation>(size)
    }

    companion object {
        @JvmField
        val CREATOR = LocationCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }
}
