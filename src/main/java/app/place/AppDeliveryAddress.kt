/*
 * Carries a delivery address between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the seven fields in a fixed order, a long for id and strings
 * for the rest, and DeliveryAddressCreator reads them back in that same order, so the two
 * sequences must change together. The creator is exposed as the static CREATOR field that Android
 * looks up.
 */
package app.place

import android.os.Parcel
import android.os.Parcelable
import app.model.store.DeliveryAddress

data class AppDeliveryAddress(
    override val building: String,
    override val city: String,
    override val id: Long,
    override val phoneNumber: String,
    override val specialInstructions: String,
    override val streetAddress: String,
    override val zipCode: String
) : DeliveryAddress, Parcelable {

    class DeliveryAddressCreator : Parcelable.Creator<AppDeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): AppDeliveryAddress {
            // Every string field here is non-null, so a parcel holding null at any string position
            // fails at this !!.
            val building = parcel.readString()!!
            val city = parcel.readString()!!
            val id = parcel.readLong()
            val phoneNumber = parcel.readString()!!
            val specialInstructions = parcel.readString()!!
            val streetAddress = parcel.readString()!!
            val zipCode = parcel.readString()!!
            return AppDeliveryAddress(
                building,
                city,
                id,
                phoneNumber,
                specialInstructions,
                streetAddress,
                zipCode
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AppDeliveryAddress>(size)
    }

    companion object {
        @JvmField
        val CREATOR = DeliveryAddressCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(building)
        dest.writeString(city)
        dest.writeLong(id)
        dest.writeString(phoneNumber)
        dest.writeString(specialInstructions)
        dest.writeString(streetAddress)
        dest.writeString(zipCode)
    }
}
