/*
 * Packs a place, with its location and optional region and delivery address, into a Parcel for
 * passing between Android components. Nested values are written through their own writeToParcel
 * and read back through their own CREATOR, so their layout sits inline within this one.
 */
package app.place

import android.os.Parcel
import android.os.Parcelable

data class AppPlace(
    override val placeName: String?,
    override val address: String,
    override val location: AppLocation,
    override val region: AppRegion?,
    override val deliveryAddress: AppDeliveryAddress?
) : Place, Parcelable {

    class PlaceCreator : Parcelable.Creator<AppPlace> {
        override fun createFromParcel(parcel: Parcel): AppPlace {
            val placeName = parcel.readString()
            val address = parcel.readString()!!
            val location = AppLocation.CREATOR.createFromParcel(parcel)
            // Each optional part is preceded by an int flag, 0 for absent and 1 for present,
            // matching writeToParcel; the flag must be read even when the part is absent, or every
            // later read shifts.
            val region = if (parcel.readInt() == 0) null else AppRegion.CREATOR.createFromParcel(parcel)
            val deliveryAddress = if (parcel.readInt() == 0) null else AppDeliveryAddress.CREATOR.createFromParcel(parcel)
            return AppPlace(placeName, address, location, region, deliveryAddress)
        }

        override fun newArray(size: Int) = arrayOfNulls<AppPlace>(size)
    }

    companion object {
        @JvmField
        val CREATOR = PlaceCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeName)
        dest.writeString(address)
        location.writeToParcel(dest, flags)
        if (region == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            region.writeToParcel(dest, flags)
        }
        if (deliveryAddress == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            deliveryAddress.writeToParcel(dest, flags)
        }
    }
}
