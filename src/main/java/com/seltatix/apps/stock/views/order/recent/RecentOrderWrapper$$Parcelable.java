/*
 * Turns a RecentOrderWrapper into Parcel data and builds it back, with a Parceler
 * IdentityCollection so that an object written more than once in one pass is stored once and read
 * back as a single instance. writeToParcel and CREATOR each start a new collection and pass it to
 * the static write and read. Other wrappers can call those statics with a collection they share.
 * read must take values in exactly the order write put them.
 */
package com.seltatix.apps.stock.views.order.recent;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one RecentOrderWrapper. write and read handle the fields in the same
 * order: recentOrder, deliveryStatus (driverName, driverPhoneNumber; -1 for none),
 * isLastCurbsideOrder.
 */
public class RecentOrderWrapper$$Parcelable
  implements Parcelable, ParcelWrapper<RecentOrderWrapper>
{

  private RecentOrderWrapper recentOrderWrapper$$0;

  /**
   * Android calls this to rebuild the wrapper. Each rebuild gets a new identity collection, so no
   * instances are shared with earlier parcels.
   */
  public static final Parcelable.Creator<RecentOrderWrapper$$Parcelable> CREATOR = new Parcelable.Creator<RecentOrderWrapper$$Parcelable>() {


    public RecentOrderWrapper$$Parcelable createFromParcel(Parcel in) {
      return new RecentOrderWrapper$$Parcelable(RecentOrderWrapper$$Parcelable.read(in, new IdentityCollection()));
    }

    public RecentOrderWrapper$$Parcelable[] newArray(int size) {
      return new RecentOrderWrapper$$Parcelable[size] ;
    }

  }
  ;

  public RecentOrderWrapper$$Parcelable(RecentOrderWrapper recentOrderWrapper$$2) {
    recentOrderWrapper$$0 = recentOrderWrapper$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    RecentOrderWrapper$$Parcelable.write(recentOrderWrapper$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for an object not yet in this collection. A known object is written as its key
   * alone. A new one gets a key from put, followed by its fields. For example, the same wrapper
   * written twice in one pass is stored as a key and body the first time and as the bare key the
   * second time.
   */
  public static void write(RecentOrderWrapper recentOrderWrapper$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(recentOrderWrapper$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(recentOrderWrapper$$1));
      // The order goes through its own wrapper with the same collection, so read must call
      // RecentOrder$$Parcelable.read at this same point.
      RecentOrder$$Parcelable.write(recentOrderWrapper$$1.getRecentOrder(), parcel, flags, identityMap);
      DeliveryStatus deliveryStatus$$0 = recentOrderWrapper$$1.getDeliveryStatus();
      // A null status is marked with -1 and a present one with 1. read treats any value other than
      // -1 as present.
      if (deliveryStatus$$0 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeString(deliveryStatus$$0.driverName);
        parcel.writeString(deliveryStatus$$0.driverPhoneNumber);
      }
      parcel.writeInt(recentOrderWrapper$$1.isLastCurbsideOrder() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RecentOrderWrapper getParcel() {
    return recentOrderWrapper$$0;
  }

  public static RecentOrderWrapper read(Parcel parcel, IdentityCollection identityMap) {
    // A key that is already in the collection returns the cached instance without reading anything
    // more.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      return (RecentOrderWrapper) identityMap.get(identity);
    }
    com.seltatix.DrabeLioCoreSDK.Models.RecentOrder recentOrder$$0 = RecentOrder$$Parcelable.read(parcel, identityMap);
    DeliveryStatus deliveryStatus$$1 = null;
    if (parcel.readInt() != -1) {
      deliveryStatus$$1 = new DeliveryStatus();
      deliveryStatus$$1.driverName = parcel.readString();
      deliveryStatus$$1.driverPhoneNumber = parcel.readString();
    }
    // Java evaluates arguments left to right, so the flag int is read last, as write wrote it.
    // Only 1 gives true.
    RecentOrderWrapper recentOrderWrapper$$3 = new RecentOrderWrapper(recentOrder$$0, deliveryStatus$$1, parcel.readInt() == 1);
    // Registering under the key read here makes later bare-key references in the same parcel
    // resolve to this instance.
    identityMap.put(identity, recentOrderWrapper$$3);
    return recentOrderWrapper$$3;
  }

}
