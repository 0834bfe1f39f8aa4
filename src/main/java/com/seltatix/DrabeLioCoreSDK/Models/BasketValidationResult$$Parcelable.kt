/*
 * Wraps a BasketValidationResult so it can be carried in an Android Parcel. writeToParcel passes
 * the wrapped instance to write, and CREATOR rebuilds it through read. Each call uses a fresh
 * IdentityCollection, so an instance already seen in the same parcel is written only as its
 * integer id. The single readytime field is copied reflectively through InjectionUtil.
 */
package com.seltatix.DrabeLioCoreSDK.Models

open class `BasketValidationResult$$Parcelable`(private var basketValidationResult : com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult) : android.os.Parcelable,org.parceler.ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult>{
 override  fun getParcel():com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult {
    return basketValidationResult
}

override  fun writeToParcel(parcel:android.os.Parcel,flags:Int) {
    write(basketValidationResult,parcel,flags,org.parceler.IdentityCollection())
}

override  fun describeContents():Int {
    return 0
}

companion object {
    @JvmField
            val CREATOR = object: android.os.Parcelable.Creator<`BasketValidationResult$$Parcelable`>{
        override fun createFromParcel(parcel:android.os.Parcel): `BasketValidationResult$$Parcelable` {
            return `BasketValidationResult$$Parcelable`(read(parcel,org.parceler.IdentityCollection()))
        }
        override fun newArray(size:Int): Array<`BasketValidationResult$$Parcelable`?> {
            return arrayOfNulls<`BasketValidationResult$$Parcelable`>(size)
        }
    }

    @JvmStatic
    fun read(parcel:android.os.Parcel,identityMap:org.parceler.IdentityCollection): com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult {
        // The leading int is either an id already in the map, in which case that instance was
        // rebuilt earlier in this parcel and is returned as is, or a new id followed by the field
        // data.
        val id: Int = parcel.readInt()
        if (identityMap.containsKey(id)) {
            if(identityMap.isReserved(id)){
                throw  org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id) as com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult
        }
        val `object`= com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult()
        val wrapperId: Int = identityMap.reserve()
        identityMap.put(wrapperId,  `object`)

        org.parceler.InjectionUtil.setField(com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult::class.java,  `object`,"readytime",parcel.readString())
        // Registering the object under the incoming id makes later references to that id in this
        // parcel return this same instance.
        identityMap.put(id,  `object`)
        return  `object`
    }

    @JvmStatic
    fun write(basketValidationResult:com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult,parcel:android.os.Parcel,flags:Int,identityMap:org.parceler.IdentityCollection) {
        // getKey gives -1 for an instance not yet written. Otherwise only its id is written, which
        // matches the lookup branch in read.
        val id: Int = identityMap.getKey(basketValidationResult)
        if(id != -1){
            parcel.writeInt(id)
            return
        }
        parcel.writeInt(identityMap.put(basketValidationResult))


        parcel.writeString( org.parceler.InjectionUtil.getField(String::class.java,com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult::class.java,basketValidationResult,"readytime"))
    }
}
}
