/*
 * Immutable pair of an amount and its description: the constructor fixes both, they are only read
 * afterwards, and neither is checked.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * A discount applied to an order.
 */
public class Discount implements Serializable {
    private double amount;
    private String description;

    public Discount(double amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    public double getAmount() { return amount; }
    public String getDescription() { return description; }
}
