/*
 * Carries the recent order, basket, store and an optional user to the checkout success screen as
 * one Parcelable. create wraps each model with Parcels.wrap, and the constructor stores only those
 * wrappers. The lazy properties unwrap and cast each wrapper the first time it is read.
 * writeToParcel and the nested creator move the wrappers and a geo-tracking flag through a Parcel
 * in one fixed order, and equals and hashCode compare the wrappers, not the unwrapped models.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import android.os.Parcel
import android.os.Parcelable
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import org.parceler.Parcels
import app.model.store.UserProfile

class CheckoutSucessArguments(
    private val recentOrderParcelable: Parcelable,
    private val basketParcelable: Parcelable,
    private val userParcelable: Parcelable? = null,
    private val storeParcelable: Parcelable,
    val hasGeoTracking: Boolean = false,
) : Parcelable {

    /**
     * Unwrapped once, on first access, and then cached; the cast throws if the wrapper holds
     * another type.
     */
    val recentOrder: RecentOrder by lazy {
        Parcels.unwrap(recentOrderParcelable) as RecentOrder
    }

    val basket: Basket by lazy {
        Parcels.unwrap(basketParcelable) as Basket
    }

    private val user: UserProfile? by lazy {
        // The nullable cast lets a missing user come back as null instead of failing.
        Parcels.unwrap(userParcelable) as UserProfile?
    }

    val store: Store by lazy {
        Parcels.unwrap(storeParcelable) as Store
    }


    companion object {
        /**
         * create always sets hasGeoTracking to false; only the constructor can set it to true.
         */
        fun create(
            recentOrder: RecentOrder,
            basketParcelable: Basket,
            store: Store,
            userParcelable: UserProfile? = null,
        ): CheckoutSucessArguments {
            val recentOrderWrap = Parcels.wrap(recentOrder)
            val basketWrap = Parcels.wrap(basketParcelable)
            val userWrap = Parcels.wrap(userParcelable)
            val storeWrap = Parcels.wrap(store)

            return CheckoutSucessArguments(
                recentOrderParcelable = recentOrderWrap,
                basketParcelable = basketWrap,
                userParcelable = userWrap,
                storeParcelable = storeWrap,
                hasGeoTracking = false
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutSucessArguments> = CheckoutSucessArgumentsCreator()
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * -----------------------------------
     *         P A R C E L A B L  E
     * -----------------------------------
     */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutSucessArguments) return false

        // Equality uses each wrapper's own equals, so two arguments built from equal models match
        // only if their wrappers compare equal.
        if (recentOrderParcelable != other.recentOrderParcelable) return false
        if (basketParcelable != other.basketParcelable) return false
        if (userParcelable != other.userParcelable) return false
        if (storeParcelable != other.storeParcelable) return false
        if (hasGeoTracking != other.hasGeoTracking) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recentOrderParcelable.hashCode()
        result = 31 * result + basketParcelable.hashCode()
        // A null user adds 0. For example, with hasGeoTracking true, the last step adds 1 to 31
        // times the running result.
        result = 31 * result + (userParcelable?.hashCode() ?: 0)
        result = 31 * result + storeParcelable.hashCode()
        result = 31 * result + (if (hasGeoTracking) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutSucessArguments(recentOrderParcelable=$recentOrderParcelable, basketParcelable=$basketParcelable, userParcelable=$userParcelable, storeParcelable=$storeParcelable, hasGeoTracking=$hasGeoTracking)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is recentOrder, basket, user, store, then the flag. createFromParcel
        // reads in the same order, so the two must change together.
        parcel.writeParcelable(recentOrderParcelable, flags)
        parcel.writeParcelable(basketParcelable, flags)
        parcel.writeParcelable(userParcelable, flags)
        parcel.writeParcelable(storeParcelable, flags)
        parcel.writeInt((if (hasGeoTracking) 1 else 0))
    }

    class CheckoutSucessArgumentsCreator : Parcelable.Creator<CheckoutSucessArguments> {
        override fun createFromParcel(parcel: Parcel): CheckoutSucessArguments {
            return CheckoutSucessArguments(
                recentOrderParcelable = parcel.readParcelable(CheckoutSucessArguments::class.java.classLoader)!!,
                basketParcelable = parcel.readParcelable(CheckoutSucessArguments::class.java.classLoader)!!,
                userParcelable = parcel.readParcelable(CheckoutSucessArguments::class.java.classLoader),
                storeParcelable = parcel.readParcelable(CheckoutSucessArguments::class.java.classLoader)!!,
                hasGeoTracking = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CheckoutSucessArguments?> {
            // The array slots start as null, as Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }
}
