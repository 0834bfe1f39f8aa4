package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A menu item. Parceler pairs it with Product$$Parcelable, which copies every field below.
 * baseCalories and maxCalories are the API's strings (maxCalories set only for a range);
 * imagesHash maps an image group name (e.g. "mobile-app-large") to its url; startHour/endHour
 * bound the hours (0-24) in which the item is sold.
 */
@org.parceler.Parcel
public class Product implements app.model.store.Product2 {
    public long productId;
    public String name;
    public String description;
    public double cost;
    public String baseCalories;
    public String maxCalories;
    public String imageUrl;
    public Map<String, String> imagesHash = new HashMap<>();
    public int startHour;
    public int endHour = 24;
    public int minimumQuantity = 1;
    public int maximumQuantity = Integer.MAX_VALUE;
    public List<ProductModifierDefault> productDefaults = new ArrayList<>();
    public List<ProductMetaData> metaDataList = new ArrayList<>();
    public String customData;

    public Product() {
    }

    @Override
    public long getProductId() { return productId; }

    @Override
    public String getName() { return name; }

    public String getProductName() { return name; }

    @Override
    public String getImageUrl() { return imageUrl; }

    @Override
    public double getCost() { return cost; }

    /** baseCalories, or "" when there is none. */
    public String getCalories() { return baseCalories == null ? "" : baseCalories; }

    /** A copy with its own collections (their elements are shared). */
    public Product copy() {
        Product copy = new Product();
        copy.productId = productId;
        copy.name = name;
        copy.description = description;
        copy.cost = cost;
        copy.baseCalories = baseCalories;
        copy.maxCalories = maxCalories;
        copy.imageUrl = imageUrl;
        copy.imagesHash = imagesHash == null ? null : new HashMap<>(imagesHash);
        copy.startHour = startHour;
        copy.endHour = endHour;
        copy.minimumQuantity = minimumQuantity;
        copy.maximumQuantity = maximumQuantity;
        copy.productDefaults = productDefaults == null ? null : new ArrayList<>(productDefaults);
        copy.metaDataList = metaDataList == null ? null : new ArrayList<>(metaDataList);
        copy.customData = customData;
        return copy;
    }
}
