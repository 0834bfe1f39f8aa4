package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one Store, as Parceler's Parcels.wrap/unwrap look it up (StoreWrapper
 * carries a store as a navigation argument). Store is Serializable, so the whole store travels as
 * one serialized value.
 */
public class Store$$Parcelable
  implements Parcelable, ParcelWrapper<Store>
{

  private Store store$$0;

  public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Parcelable.Creator<Store$$Parcelable>() {

    public Store$$Parcelable createFromParcel(Parcel in) {
      return new Store$$Parcelable((Store) in.readSerializable());
    }

    public Store$$Parcelable[] newArray(int size) {
      return new Store$$Parcelable[size];
    }
  };

  public Store$$Parcelable(Store store$$2) {
    store$$0 = store$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    parcel$$0.writeSerializable(store$$0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Store getParcel() {
    return store$$0;
  }
}
