/*
 * Moves a RealmStorePendingValueCard across a Parcel by hand: writeToParcel and CREATOR each start
 * a fresh IdentityCollection and call the static write or read. write emits an identity int and,
 * for a card not yet seen, its thirteen values through the getters; read takes the identity back,
 * builds a new card and fills it through the setters in the same sequence.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.Date;

/**
 * Parcelable wrapper around one RealmStorePendingValueCard, in Parceler's generated form. write and
 * read handle the fields in the same order. A null card travels as Parceler's null identity.
 */
public class RealmStorePendingValueCard$$Parcelable
  implements Parcelable, ParcelWrapper<RealmStorePendingValueCard>
{

  /**
   * The card given to the constructor or rebuilt by read; getParcel returns this very instance.
   */
  private RealmStorePendingValueCard realmStorePendingValueCard$$0;

  public static final Parcelable.Creator<RealmStorePendingValueCard$$Parcelable> CREATOR = new Parcelable.Creator<RealmStorePendingValueCard$$Parcelable>() {

    public RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel in) {
      return new RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard$$Parcelable.read(in, new IdentityCollection()));
    }

    public RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
      return new RealmStorePendingValueCard$$Parcelable[size];
    }
  };

  public RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard realmStorePendingValueCard$$2) {
    realmStorePendingValueCard$$0 = realmStorePendingValueCard$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    RealmStorePendingValueCard$$Parcelable.write(realmStorePendingValueCard$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(RealmStorePendingValueCard card, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for a card this collection has not seen; any other value means it was
    // already written, so only the number goes out.
    int identity = identityMap.getKey(card);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put records the card and returns its new identity, which read then finds unknown and so
      // goes on to read the fields that follow.
      parcel.writeInt(identityMap.put(card));
      parcel.writeString(card.getCardId());
      parcel.writeString(card.getCardNumber());
      parcel.writeString(card.getCardName());
      parcel.writeString(card.getCardPin());
      parcel.writeString(card.getStatus());
      parcel.writeDouble(card.getBalance());
      parcel.writeLong(card.getBalanceTimestamp());
      parcel.writeLong(card.getDesignId());
      parcel.writeString(card.getImageURL());
      // Booleans go as 1 or 0; read counts only 1 as true.
      parcel.writeInt(card.isPreferred() ? 1 : 0);
      parcel.writeInt(card.isSaveOnFile() ? 1 : 0);
      // Dates go through Java serialization; a null date reads back as null.
      parcel.writeSerializable(card.getCreatedAt());
      parcel.writeSerializable(card.getUpdatedAt());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RealmStorePendingValueCard getParcel() {
    return realmStorePendingValueCard$$0;
  }

  public static RealmStorePendingValueCard read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity marks a card still being filled, so meeting it again would mean a
      // cycle.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (RealmStorePendingValueCard) identityMap.get(identity);
      }
    } else {
      int identity0 = identityMap.reserve();
      RealmStorePendingValueCard card = new RealmStorePendingValueCard();
      // The empty card is registered under a reserved slot before any of its fields are read.
      identityMap.put(identity0, card);
      card.setCardId(parcel.readString());
      card.setCardNumber(parcel.readString());
      card.setCardName(parcel.readString());
      card.setCardPin(parcel.readString());
      card.setStatus(parcel.readString());
      card.setBalance(parcel.readDouble());
      card.setBalanceTimestamp(parcel.readLong());
      card.setDesignId(parcel.readLong());
      card.setImageURL(parcel.readString());
      card.setPreferred(parcel.readInt() == 1);
      card.setSaveOnFile(parcel.readInt() == 1);
      card.setCreatedAt((Date) parcel.readSerializable());
      card.setUpdatedAt((Date) parcel.readSerializable());
      // Registering under the parcel's identity lets a later occurrence of the same number return
      // this card.
      identityMap.put(identity, card);
      return card;
    }
  }
}
