/*
 * Describes a rectangular area by its south-west and north-east corners, parcelled as two
 * locations in that order.
 */
package app.place

import android.os.Parcel
import android.os.Parcelable
import app.model.store.Location2 as Location

data class AppRegion(
    override val southWest: AppLocation,
    override val northEast: AppLocation
) : Region, Parcelable {

    /**
     * Converts both corners to AppLocation so plain Location values can be passed in.
     */
    constructor(southWest: Location, northEast: Location) : this(
        southWest = AppLocation(southWest),
        northEast = AppLocation(northEast)
    )

    /**
     * Builds a square around center: a squareSizeMeters of 2000 moves 1000 m south and west for
     * one corner and 1000 m north and east for the other, both converted by offsetMeters at the
     * center's latitude.
     */
    constructor(center: Location, squareSizeMeters: Double) : this(
        southWest = center.offsetMeters(-(squareSizeMeters / 2), -(squareSizeMeters / 2)),
        northEast = center.offsetMeters(squareSizeMeters / 2, squareSizeMeters / 2)
    )

    class RegionCreator : Parcelable.Creator<AppRegion> {
        override fun createFromParcel(parcel: Parcel): AppRegion {
            val southWest = AppLocation.CREATOR.createFromParcel(parcel)
            val northEast = AppLocation.CREATOR.createFromParcel(parcel)
            return AppRegion(southWest, northEast)
        }

        override fun newArray(size: Int) = arrayOfNulls<AppRegion>(size)
    }

    companion object {
        @JvmField
        val CREATOR = RegionCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        southWest.writeToParcel(dest, flags)
        northEast.writeToParcel(dest, flags)
    }
}
