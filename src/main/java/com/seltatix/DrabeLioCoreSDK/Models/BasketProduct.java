package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * One product line in a basket. basketProductId names the line in the basket, productId the menu
 * product.
 */
@org.parceler.Parcel
public class BasketProduct implements Serializable {
    public long basketProductId;
    public long productId;
    public String name;
    public int quantity;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public String recipientName;
    public String customData;

    public long getProductId() { return productId; }
    public String getName() { return name; }
}
