/*
 * Makes a modifier id and title parcelable: writeToParcel stores the long then the string, and the
 * companion CREATOR reads them back in that order.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NestedModifierFragmentParams(
    val modifierId: Long,
    override val title: String
) : NestedFragmentParams() {

    class ParamsCreator : Parcelable.Creator<NestedModifierFragmentParams> {
        override fun createFromParcel(parcel: Parcel): NestedModifierFragmentParams {
            // The read order must match writeToParcel, and a null title in the parcel throws here.
            return NestedModifierFragmentParams(
                modifierId = parcel.readLong(),
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NestedModifierFragmentParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(modifierId)
        out.writeString(title)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NestedModifierFragmentParams> = ParamsCreator()
    }
}
