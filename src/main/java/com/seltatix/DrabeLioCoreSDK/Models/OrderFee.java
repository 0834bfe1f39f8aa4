/*
 * Immutable record of one order fee. The constructor sets all three values, which are then exposed
 * only through getters; nothing is checked, so nulls and negative amounts pass through.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * A fee charged on an order.
 */
public class OrderFee implements Serializable {
    private String description;
    private String category;
    private double amount;

    public OrderFee(String description, String category, double amount) {
        this.description = description;
        this.category = category;
        this.amount = amount;
    }

    public String getDescription() { return description; }
    public String getCategory() { return category; }
    public double getAmount() { return amount; }
}
