/*
 * Lets a FavoriteOrder cross Android Parcel boundaries by writing an integer identity and then,
 * the first time an instance is seen, its Java-serialized form. writeToParcel and CREATOR each
 * start a fresh IdentityCollection, so repeats are recognised only within one parcel operation.
 * Nested callers pass their own map to write and read to share it. read must consume exactly what
 * write produced: the identity, then the serialized object only when that identity is new.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one FavoriteOrder, which is Serializable: its fields travel as one
 * serialized value after the identity, as the generated wrappers write Serializable fields.
 */
public class FavoriteOrder$$Parcelable
  implements Parcelable, ParcelWrapper<FavoriteOrder>
{

  private FavoriteOrder favoriteOrder$$0;

  public static final Parcelable.Creator<FavoriteOrder$$Parcelable> CREATOR = new Parcelable.Creator<FavoriteOrder$$Parcelable>() {


    public FavoriteOrder$$Parcelable createFromParcel(Parcel in) {
      return new FavoriteOrder$$Parcelable(FavoriteOrder$$Parcelable.read(in, new IdentityCollection()));
    }

    public FavoriteOrder$$Parcelable[] newArray(int size) {
      return new FavoriteOrder$$Parcelable[size] ;
    }

  }
  ;

  public FavoriteOrder$$Parcelable(FavoriteOrder favoriteOrder$$2) {
    favoriteOrder$$0 = favoriteOrder$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    FavoriteOrder$$Parcelable.write(favoriteOrder$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(FavoriteOrder favoriteOrder$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(favoriteOrder$$1);
    // An identity already written is written alone; read returns the instance it stands for.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new identity, and writing it before the bytes lets read register the
      // result under the same number.
      parcel.writeInt(identityMap.put(favoriteOrder$$1));
      parcel.writeSerializable(favoriteOrder$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FavoriteOrder getParcel() {
    return favoriteOrder$$0;
  }

  public static FavoriteOrder read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      return (FavoriteOrder) identityMap.get(identity);
    }
    // No reserve step is needed here because readSerializable builds the whole object before it is
    // registered.
    FavoriteOrder favoriteOrder$$4 = (FavoriteOrder) parcel.readSerializable();
    identityMap.put(identity, favoriteOrder$$4);
    return favoriteOrder$$4;
  }

}
