package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around one BasketProduct (a basket line). write and read must handle the
 * fields in exactly the same order: basketProductId, productId, name, quantity, baseCost,
 * totalCost, specialInstructions, recipientName, customData, choices.
 */
public class BasketProduct$$Parcelable
  implements Parcelable, ParcelWrapper<BasketProduct>
{

  private BasketProduct basketProduct$$0;

  public static final Parcelable.Creator<BasketProduct$$Parcelable> CREATOR = new Parcelable.Creator<BasketProduct$$Parcelable>() {


    public BasketProduct$$Parcelable createFromParcel(Parcel in) {
      // A new IdentityCollection is created for every top-level parcel, and nested reads and writes share that
      // same instance.
      return new BasketProduct$$Parcelable(BasketProduct$$Parcelable.read(in, new IdentityCollection()));
    }

    public BasketProduct$$Parcelable[] newArray(int size) {
      return new BasketProduct$$Parcelable[size] ;
    }

  }
  ;

  public BasketProduct$$Parcelable(BasketProduct basketProduct$$2) {
    basketProduct$$0 = basketProduct$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BasketProduct$$Parcelable.write(basketProduct$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(BasketProduct basketProduct$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(basketProduct$$1);
    // An identity other than -1 is written alone, with no field data after it (null has identity
    // 0). read handles such an identity without reading any fields.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(basketProduct$$1));
      parcel.writeLong(basketProduct$$1.basketProductId);
      parcel.writeLong(basketProduct$$1.productId);
      parcel.writeString(basketProduct$$1.name);
      parcel.writeInt(basketProduct$$1.quantity);
      parcel.writeDouble(basketProduct$$1.baseCost);
      parcel.writeDouble(basketProduct$$1.totalCost);
      parcel.writeString(basketProduct$$1.specialInstructions);
      parcel.writeString(basketProduct$$1.recipientName);
      parcel.writeString(basketProduct$$1.customData);
      if (basketProduct$$1.choices == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(basketProduct$$1.choices.size());
        for (OrderChoice orderChoice$$0 : basketProduct$$1.choices) {
          parcel.writeSerializable(orderChoice$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public BasketProduct getParcel() {
    return basketProduct$$0;
  }

  public static BasketProduct read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the stored instance. The only exception is the branch that throws
    // for an instance loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (BasketProduct) identityMap.get(identity);
      }
    } else {
      int identity0 = identityMap.reserve();
      BasketProduct basketProduct$$3 = new BasketProduct();
      // The new instance is handed to identityMap before any field is read. It is handed over
      // again under the parcel's identity once every field is set.
      identityMap.put(identity0, basketProduct$$3);
      basketProduct$$3.basketProductId = parcel.readLong();
      basketProduct$$3.productId = parcel.readLong();
      basketProduct$$3.name = parcel.readString();
      basketProduct$$3.quantity = parcel.readInt();
      basketProduct$$3.baseCost = parcel.readDouble();
      basketProduct$$3.totalCost = parcel.readDouble();
      basketProduct$$3.specialInstructions = parcel.readString();
      basketProduct$$3.recipientName = parcel.readString();
      basketProduct$$3.customData = parcel.readString();
      int size$$0 = parcel.readInt();
      ArrayList<OrderChoice> list$$0;
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<OrderChoice>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          list$$0.add((OrderChoice) parcel.readSerializable());
        }
      }
      basketProduct$$3.choices = list$$0;
      identityMap.put(identity, basketProduct$$3);
      return basketProduct$$3;
    }
  }

}
