/*
 * Parcelable wrapper that moves a PaymentMethod through Android parcels. It writes the
 * PaymentMethod as a Serializable and reads it back through CREATOR.
 */
package paymentmethod

import android.os.Parcel
import android.os.Parcelable
import paymentmethod.PaymentMethod

data class AddPaymentMethodResult(val paymentMethod: PaymentMethod) : Parcelable {
    class AddPaymentMethodResultCreator : Parcelable.Creator<AddPaymentMethodResult> {
        override fun createFromParcel(parcel: Parcel): AddPaymentMethodResult {
            return AddPaymentMethodResult(parcel.readSerializable() as PaymentMethod)
        }

        override fun newArray(size: Int): Array<AddPaymentMethodResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(paymentMethod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPaymentMethodResult> = AddPaymentMethodResultCreator()
    }
}
