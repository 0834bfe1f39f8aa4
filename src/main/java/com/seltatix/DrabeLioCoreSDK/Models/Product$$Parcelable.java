/*
 * Converts one Product to and from an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write or read. Other wrappers can call those static
 * methods directly with a shared collection so that nested products keep their identity. write
 * emits an identity int, and then the fields only the first time an instance is seen. read mirrors
 * it and returns an already-built instance when the identity is known. Each collection travels as
 * its size, or -1 for null, followed by its elements.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around one Product (a menu item). write and read must handle the fields in
 * exactly the same order: productId, name, description, cost, baseCalories, maxCalories, imageUrl,
 * imagesHash, startHour, endHour, minimumQuantity, maximumQuantity, productDefaults, metaDataList,
 * customData.
 */
public class Product$$Parcelable
  implements Parcelable, ParcelWrapper<Product>
{

  /**
   * The wrapped Product, set by the constructor and returned by getParcel.
   */
  private Product product$$0;

  public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {


    public Product$$Parcelable createFromParcel(Parcel in) {
      // A new IdentityCollection is created for every top-level parcel, and nested reads and writes share that
      // same instance.
      return new Product$$Parcelable(Product$$Parcelable.read(in, new IdentityCollection()));
    }

    public Product$$Parcelable[] newArray(int size) {
      return new Product$$Parcelable[size] ;
    }

  }
  ;

  public Product$$Parcelable(Product product$$2) {
    product$$0 = product$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Product$$Parcelable.write(product$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Product product$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet in identityMap, so a Product reached twice within
    // one parcel has its fields written only the first time.
    int identity = identityMap.getKey(product$$1);
    // An identity other than -1 is written alone, with no field data after it (null has identity
    // 0). read handles such an identity without reading any fields.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new identity. The identity is written before
      // the fields so that read can key the rebuilt instance by it.
      parcel.writeInt(identityMap.put(product$$1));
      parcel.writeLong(product$$1.productId);
      parcel.writeString(product$$1.name);
      parcel.writeString(product$$1.description);
      parcel.writeDouble(product$$1.cost);
      parcel.writeString(product$$1.baseCalories);
      parcel.writeString(product$$1.maxCalories);
      parcel.writeString(product$$1.imageUrl);
      // A null map is written as size -1, which keeps it apart from an empty map's 0, so read can
      // restore null instead of an empty HashMap. Each entry follows as a key string and then a
      // value string.
      if (product$$1.imagesHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(product$$1.imagesHash.size());
        for (Map.Entry<String, String> entry$$0 : product$$1.imagesHash.entrySet()) {
          parcel.writeString(entry$$0.getKey());
          parcel.writeString(entry$$0.getValue());
        }
      }
      parcel.writeInt(product$$1.startHour);
      parcel.writeInt(product$$1.endHour);
      parcel.writeInt(product$$1.minimumQuantity);
      parcel.writeInt(product$$1.maximumQuantity);
      if (product$$1.productDefaults == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(product$$1.productDefaults.size());
        for (ProductModifierDefault productModifierDefault$$1 : product$$1.productDefaults) {
          // Elements go through Java serialization, so ProductModifierDefault and ProductMetaData
          // must stay Serializable for this write and the matching readSerializable to work.
          parcel.writeSerializable(productModifierDefault$$1);
        }
      }
      if (product$$1.metaDataList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(product$$1.metaDataList.size());
        for (ProductMetaData productMetaData$$2 : product$$1.metaDataList) {
          parcel.writeSerializable(productMetaData$$2);
        }
      }
      parcel.writeString(product$$1.customData);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no content flags to report.
    return 0;
  }

  @Override
  public Product getParcel() {
    return product$$0;
  }

  public static Product read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the instance was already met in this parcel, so no field data follows
    // it.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        // A reserved identity belongs to an instance whose fields are still being read, so it
        // cannot be returned yet and reading stops with this exception.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Product) identityMap.get(identity);
      }
    } else {
      int identity0 = identityMap.reserve();
      Product product$$3 = new Product();
      // The new instance is handed to identityMap before any field is read. It is handed over
      // again under the parcel's identity once every field is set.
      identityMap.put(identity0, product$$3);
      product$$3.productId = parcel.readLong();
      product$$3.name = parcel.readString();
      product$$3.description = parcel.readString();
      product$$3.cost = parcel.readDouble();
      product$$3.baseCalories = parcel.readString();
      product$$3.maxCalories = parcel.readString();
      product$$3.imageUrl = parcel.readString();
      // A negative size restores null, matching the -1 that write uses. For example, -1 gives
      // null, 0 gives an empty HashMap, and 2 reads two key/value pairs.
      int size$$0 = parcel.readInt();
      HashMap<String, String> map$$0;
      if (size$$0 < 0) {
        map$$0 = null;
      } else {
        map$$0 = new HashMap<String, String>();
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          String key$$0 = parcel.readString();
          map$$0.put(key$$0, parcel.readString());
        }
      }
      product$$3.imagesHash = map$$0;
      product$$3.startHour = parcel.readInt();
      product$$3.endHour = parcel.readInt();
      product$$3.minimumQuantity = parcel.readInt();
      product$$3.maximumQuantity = parcel.readInt();
      int size$$1 = parcel.readInt();
      ArrayList<ProductModifierDefault> list$$1;
      if (size$$1 < 0) {
        list$$1 = null;
      } else {
        // The list is presized to the element count just read.
        list$$1 = new ArrayList<ProductModifierDefault>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
          // The cast holds only while write and read keep the same field order; a shifted order
          // would hand other data to readSerializable.
          list$$1.add((ProductModifierDefault) parcel.readSerializable());
        }
      }
      product$$3.productDefaults = list$$1;
      int size$$2 = parcel.readInt();
      ArrayList<ProductMetaData> list$$2;
      if (size$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<ProductMetaData>(size$$2);
        for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
          list$$2.add((ProductMetaData) parcel.readSerializable());
        }
      }
      product$$3.metaDataList = list$$2;
      product$$3.customData = parcel.readString();
      // Registering the instance under the parcel's identity lets any later bare identity, written
      // by write for a repeated instance, return this same object.
      identityMap.put(identity, product$$3);
      return product$$3;
    }
  }

}
