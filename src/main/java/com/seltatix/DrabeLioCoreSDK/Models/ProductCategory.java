package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu category and its products. Parceler pairs it with ProductCategory$$Parcelable, which
 * copies every field below; the products go through Product$$Parcelable.
 */
@org.parceler.Parcel
public class ProductCategory {
    public long productCategoryId;
    public String name;
    public String imageUrl;
    public boolean isHidden;
    public List<Product> products = new ArrayList<>();

    public ProductCategory() {
    }
}
