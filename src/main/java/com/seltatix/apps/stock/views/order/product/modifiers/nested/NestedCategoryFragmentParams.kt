/*
 * Parcelable parameters naming a nested category by id and title. writeToParcel writes the id and
 * then the title, and ParamsCreator reads them back in that same order, so both sides must change
 * together.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NestedCategoryFragmentParams (val categoryId: Long, override val title: String): NestedFragmentParams(){

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        parcel.writeString(title)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<NestedCategoryFragmentParams> = ParamsCreator()
    }
    class ParamsCreator: Parcelable.Creator<NestedCategoryFragmentParams> {
        override fun createFromParcel(p: Parcel): NestedCategoryFragmentParams {
            // If readString() returns null, the !! throws here, because title is non-null.
            return NestedCategoryFragmentParams(p.readLong(), p.readString()!!)
        }

        override fun newArray(size: Int): Array<NestedCategoryFragmentParams?> {
            return arrayOfNulls(size)
        }
    }
}
