package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around one ProductCategory with its products, each written inline through
 * Product$$Parcelable with the same identityMap. write and read must handle the fields in exactly
 * the same order: productCategoryId, name, imageUrl, isHidden, products.
 */
public class ProductCategory$$Parcelable
  implements Parcelable, ParcelWrapper<ProductCategory>
{

  private ProductCategory productCategory$$0;

  public static final Parcelable.Creator<ProductCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductCategory$$Parcelable>() {


    public ProductCategory$$Parcelable createFromParcel(Parcel in) {
      // A new IdentityCollection is created for every top-level parcel, and nested reads and writes share that
      // same instance.
      return new ProductCategory$$Parcelable(ProductCategory$$Parcelable.read(in, new IdentityCollection()));
    }

    public ProductCategory$$Parcelable[] newArray(int size) {
      return new ProductCategory$$Parcelable[size] ;
    }

  }
  ;

  public ProductCategory$$Parcelable(ProductCategory productCategory$$2) {
    productCategory$$0 = productCategory$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ProductCategory$$Parcelable.write(productCategory$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductCategory productCategory$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(productCategory$$1);
    // An identity other than -1 is written alone, with no field data after it (null has identity
    // 0). read handles such an identity without reading any fields.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(productCategory$$1));
      parcel.writeLong(productCategory$$1.productCategoryId);
      parcel.writeString(productCategory$$1.name);
      parcel.writeString(productCategory$$1.imageUrl);
      parcel.writeInt(productCategory$$1.isHidden ? 1 : 0);
      if (productCategory$$1.products == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productCategory$$1.products.size());
        for (Product product$$0 : productCategory$$1.products) {
          Product$$Parcelable.write(product$$0, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public ProductCategory getParcel() {
    return productCategory$$0;
  }

  public static ProductCategory read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the stored instance. The only exception is the branch that throws
    // for an instance loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ProductCategory) identityMap.get(identity);
      }
    } else {
      int identity0 = identityMap.reserve();
      ProductCategory productCategory$$3 = new ProductCategory();
      // The new instance is handed to identityMap before any field is read. It is handed over
      // again under the parcel's identity once every field is set.
      identityMap.put(identity0, productCategory$$3);
      productCategory$$3.productCategoryId = parcel.readLong();
      productCategory$$3.name = parcel.readString();
      productCategory$$3.imageUrl = parcel.readString();
      productCategory$$3.isHidden = parcel.readInt() == 1;
      int size$$0 = parcel.readInt();
      ArrayList<Product> list$$0;
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<Product>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          list$$0.add(Product$$Parcelable.read(parcel, identityMap));
        }
      }
      productCategory$$3.products = list$$0;
      identityMap.put(identity, productCategory$$3);
      return productCategory$$3;
    }
  }

}
