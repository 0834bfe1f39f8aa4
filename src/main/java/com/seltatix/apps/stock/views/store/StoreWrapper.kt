/*
 * Lets a Store travel through Android parcels by keeping it as a Parcelable that Parcels has
 * already wrapped. fromStore wraps it, and CREATOR reads back that one inner Parcelable with this
 * class's class loader. The store property unwraps and casts it only on first access and keeps the
 * result.
 */
package com.seltatix.apps.stock.views.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.seltatix.DrabeLioCoreSDK.Models.Store
import org.parceler.Parcels

@Keep
data class StoreWrapper(val storeParcelable: Parcelable?) : Parcelable {

    companion object {
        fun fromStore(store: Store) = StoreWrapper(Parcels.wrap(store))

        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreWrapper> {
            override fun createFromParcel(parcel: Parcel): StoreWrapper {
                return StoreWrapper(
                    parcel.readParcelable<Parcelable>(StoreWrapper::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<StoreWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Unwrapped from the parcelable on first access
    val store by lazy {
        // The non-null cast throws if storeParcelable unwraps to null or to something that is not
        // a Store.
        Parcels.unwrap(storeParcelable) as Store
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Exactly one Parcelable is written, mirroring the single read in createFromParcel.
        parcel.writeParcelable(storeParcelable, flags)
    }
}
