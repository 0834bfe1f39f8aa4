/*
 * Parceler wrapper that flattens a RealmStoreValueCardInvite into an Android Parcel and rebuilds
 * it from one. The CREATOR and writeToParcel entry points each start a fresh IdentityCollection
 * and pass it to the static write and read, which hand it on to
 * RealmStorePendingValueCard$$Parcelable for the gift card. An invite is written once as an
 * identity key followed by its fields, and a later reference in the same parcel writes only the
 * key.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCardInvite$$Parcelable
  implements Parcelable, ParcelWrapper<RealmStoreValueCardInvite>
{

  private RealmStoreValueCardInvite realmStoreValueCardInvite$$0;

  public static final Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable>() {


    public RealmStoreValueCardInvite$$Parcelable createFromParcel(Parcel in) {
      // A new IdentityCollection is created for every top-level parcel, and nested reads and writes share that
      // same instance.
      return new RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite$$Parcelable.read(in, new IdentityCollection()));
    }

    public RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
      return new RealmStoreValueCardInvite$$Parcelable[size] ;
    }

  }
  ;

  public RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite realmStoreValueCardInvite$$2) {
    realmStoreValueCardInvite$$0 = realmStoreValueCardInvite$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    RealmStoreValueCardInvite$$Parcelable.write(realmStoreValueCardInvite$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(RealmStoreValueCardInvite realmStoreValueCardInvite$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet in this collection. Example: writing the same invite
    // twice with one collection emits the key and six fields the first time, then only the key.
    int identity = identityMap.getKey(realmStoreValueCardInvite$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns and returns a new key, which goes out before the fields. The order amount,
      // type, gift card, id, date, status must match read exactly.
      parcel.writeInt(identityMap.put(realmStoreValueCardInvite$$1));
      parcel.writeDouble(realmStoreValueCardInvite$$1.getAmount());
      parcel.writeString(realmStoreValueCardInvite$$1.getInvitationType());
      RealmStorePendingValueCard$$Parcelable.write(realmStoreValueCardInvite$$1.getGiftCard(), parcel, flags, identityMap);
      parcel.writeLong(realmStoreValueCardInvite$$1.getInvitationId());
      parcel.writeSerializable(realmStoreValueCardInvite$$1.getInvitationDate());
      parcel.writeString(realmStoreValueCardInvite$$1.getStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RealmStoreValueCardInvite getParcel() {
    return realmStoreValueCardInvite$$0;
  }

  public static RealmStoreValueCardInvite read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the collection means this invite was read earlier in the same parcel, so
    // that same instance is returned and shared references survive.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (RealmStoreValueCardInvite) identityMap.get(identity);
      }
    } else {
      // The empty instance is built with the no-argument constructor and registered under a
      // reserved slot before any field is read.
      int identity0 = identityMap.reserve();
      RealmStoreValueCardInvite realmStoreValueCardInvite$$3 = new RealmStoreValueCardInvite();
      identityMap.put(identity0, realmStoreValueCardInvite$$3);
      realmStoreValueCardInvite$$3.setAmount(parcel.readDouble());
      realmStoreValueCardInvite$$3.setInvitationType(parcel.readString());
      realmStoreValueCardInvite$$3.setGiftCard(RealmStorePendingValueCard$$Parcelable.read(parcel, identityMap));
      realmStoreValueCardInvite$$3.setInvitationId(parcel.readLong());
      // The date went in through writeSerializable, so it comes back as a Serializable and must be
      // cast.
      realmStoreValueCardInvite$$3.setInvitationDate((Date) parcel.readSerializable());
      realmStoreValueCardInvite$$3.setStatus(parcel.readString());
      // Registering under the key read from the parcel lets later references to that key return
      // this instance.
      identityMap.put(identity, realmStoreValueCardInvite$$3);
      return realmStoreValueCardInvite$$3;
    }
  }

}
