/*
 * Puts a whole RecentOrder into a Parcel using Java serialization instead of copying fields one by
 * one: write sends an identity int and, the first time, the serialized object; read maps that
 * identity back to an instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one RecentOrder, which is Serializable: its fields travel as one
 * serialized value after the identity, as the generated wrappers write Serializable fields.
 */
public class RecentOrder$$Parcelable
  implements Parcelable, ParcelWrapper<RecentOrder>
{

  private RecentOrder recentOrder$$0;

  public static final Parcelable.Creator<RecentOrder$$Parcelable> CREATOR = new Parcelable.Creator<RecentOrder$$Parcelable>() {


    public RecentOrder$$Parcelable createFromParcel(Parcel in) {
      // Each top-level parcel starts its own IdentityCollection.
      return new RecentOrder$$Parcelable(RecentOrder$$Parcelable.read(in, new IdentityCollection()));
    }

    public RecentOrder$$Parcelable[] newArray(int size) {
      return new RecentOrder$$Parcelable[size] ;
    }

  }
  ;

  public RecentOrder$$Parcelable(RecentOrder recentOrder$$2) {
    recentOrder$$0 = recentOrder$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    RecentOrder$$Parcelable.write(recentOrder$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(RecentOrder recentOrder$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(recentOrder$$1);
    // An identity already written is written alone; read returns the instance it stands for.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Serialization walks the whole order, so every object reachable from its fields must be
      // Serializable or writing fails.
      parcel.writeInt(identityMap.put(recentOrder$$1));
      parcel.writeSerializable(recentOrder$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RecentOrder getParcel() {
    return recentOrder$$0;
  }

  public static RecentOrder read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // No slot is reserved: the order is complete once readSerializable returns, so no loop check
    // is needed.
    if (identityMap.containsKey(identity)) {
      return (RecentOrder) identityMap.get(identity);
    }
    RecentOrder recentOrder$$4 = (RecentOrder) parcel.readSerializable();
    // Registering the result lets later uses of the same identity in this parcel return this
    // instance.
    identityMap.put(identity, recentOrder$$4);
    return recentOrder$$4;
  }

}
