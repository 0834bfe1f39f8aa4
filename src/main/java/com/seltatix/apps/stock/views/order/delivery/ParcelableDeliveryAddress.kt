/*
 * Delivery address that can be passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types.
 */
package com.seltatix.apps.stock.views.order.delivery

import android.os.Parcel
import android.os.Parcelable
import app.model.store.DeliveryAddress

data class ParcelableDeliveryAddress(
    override val id: Long,
    override val building: String,
    override val city: String,
    override val phoneNumber: String,
    override val streetAddress: String,
    override val zipCode: String,
    override val specialInstructions: String
) : DeliveryAddress, Parcelable {

    /**
     * No special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id first, then six strings; reordering here without matching createFromParcel swaps
     * fields silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(building)
            writeString(city)
            writeString(phoneNumber)
            writeString(streetAddress)
            writeString(zipCode)
            writeString(specialInstructions)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParcelableDeliveryAddress> {
        /**
         * Reads in write order; the non-null assertions throw if a string slot holds null, which
         * the non-null properties never write.
         */
        override fun createFromParcel(parcel: Parcel): ParcelableDeliveryAddress {
            return ParcelableDeliveryAddress(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParcelableDeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
