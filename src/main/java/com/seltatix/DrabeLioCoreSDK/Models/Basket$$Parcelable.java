package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one Basket, which is Serializable: its fields travel as one
 * serialized value after the identity, as the generated wrappers write Serializable fields.
 */
public class Basket$$Parcelable
  implements Parcelable, ParcelWrapper<Basket>
{

  private Basket basket$$0;

  public static final Parcelable.Creator<Basket$$Parcelable> CREATOR = new Parcelable.Creator<Basket$$Parcelable>() {


    public Basket$$Parcelable createFromParcel(Parcel in) {
      return new Basket$$Parcelable(Basket$$Parcelable.read(in, new IdentityCollection()));
    }

    public Basket$$Parcelable[] newArray(int size) {
      return new Basket$$Parcelable[size] ;
    }

  }
  ;

  public Basket$$Parcelable(Basket basket$$2) {
    basket$$0 = basket$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Basket$$Parcelable.write(basket$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Basket basket$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(basket$$1);
    // An identity already written is written alone; read returns the instance it stands for.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(basket$$1));
      parcel.writeSerializable(basket$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Basket getParcel() {
    return basket$$0;
  }

  public static Basket read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      return (Basket) identityMap.get(identity);
    }
    Basket basket$$4 = (Basket) parcel.readSerializable();
    identityMap.put(identity, basket$$4);
    return basket$$4;
  }

}
