package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * One chosen option of an ordered product; equal by name and quantity (OrderProduct compares
 * its choices).
 */
public class OrderChoice implements Serializable {
    public String name;
    public int quantity;
    /** The menu option chosen (the API's optionid); 0 where the source didn't say. */
    public long optionId;

    public OrderChoice() {
    }

    public OrderChoice(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderChoice)) return false;
        OrderChoice that = (OrderChoice) o;
        return quantity == that.quantity && java.util.Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, quantity);
    }
}
