package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one Store, which is Serializable: its fields travel as one
 * serialized value after the identity, as the generated wrappers write Serializable fields.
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

  }
  ;

  public Store$$Parcelable(Store store$$2) {
    store$$0 = store$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Store$$Parcelable.write(store$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Store store$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(store$$1);
    // An identity already written is written alone; read returns the instance it stands for.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(store$$1));
      parcel.writeSerializable(store$$1);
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

  public static Store read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      return (Store) identityMap.get(identity);
    }
    Store store$$4 = (Store) parcel.readSerializable();
    identityMap.put(identity, store$$4);
    return store$$4;
  }

}
