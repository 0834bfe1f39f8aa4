package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one Store, as Parceler makes it for a Serializable class: the store
 * travels as one serialized value (its address, schedules and disclaimers are Serializable too).
 */
public class Store$$Parcelable
  implements Parcelable, ParcelWrapper<Store>
{

  private Store store$$0;

  public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Parcelable.Creator<Store$$Parcelable>() {

    public Store$$Parcelable createFromParcel(Parcel in) {
      return new Store$$Parcelable(Store$$Parcelable.read(in, new IdentityCollection()));
    }

    public Store$$Parcelable[] newArray(int size) {
      return new Store$$Parcelable[size] ;
    }
  };

  public Store$$Parcelable(Store store$$2) {
    store$$0 = store$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Store$$Parcelable.write(store$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Store store$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(store$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(store$$1));
      parcel.writeSerializable(store$$1);
    }
  }

  public static Store read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    } else {
      Store store$$4 = (Store) parcel.readSerializable();
      identityMap.put(identity, store$$4);
      return store$$4;
    }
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
