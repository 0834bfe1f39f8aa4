/*
 * Carries a DeliveryAddress across Android parcels by holding it as a Parcelable already wrapped
 * by Parcels. fromAddress does the wrapping, and CREATOR restores that inner Parcelable with this
 * class's class loader. The address property unwraps and casts it lazily, on first read.
 */
package com.seltatix.apps.stock.views.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.store.DeliveryAddress
import org.parceler.Parcels

@Keep
data class DeliveryAddressWrapper(val deliveryAddressParcelable: Parcelable?) : Parcelable {

    companion object {
        fun fromAddress(address: DeliveryAddress) = DeliveryAddressWrapper(Parcels.wrap(address))

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryAddressWrapper> {
            override fun createFromParcel(parcel: Parcel): DeliveryAddressWrapper {
                return DeliveryAddressWrapper(
                    parcel.readParcelable<Parcelable>(DeliveryAddressWrapper::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DeliveryAddressWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Unwrapped from the parcelable on first access
    val address by lazy {
        // The non-null cast throws if unwrapping gives null or a type other than DeliveryAddress.
        Parcels.unwrap(deliveryAddressParcelable) as DeliveryAddress
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the inner Parcelable is written, which matches the single readParcelable in
        // createFromParcel; the two must stay in step.
        parcel.writeParcelable(deliveryAddressParcelable, flags)
    }
}
