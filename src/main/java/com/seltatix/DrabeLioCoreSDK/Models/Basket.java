package com.seltatix.DrabeLioCoreSDK.Models;

import checkout.CheckoutDeliveryMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's current order before it is placed. Amounts are in dollars; timeWanted and
 * earliestReadyTime are the API's "yyyyMMdd HH:mm" strings (or null); deliveryMode's `val` is the
 * API's mode value (e.g. "pickup", "dinein").
 */
public class Basket implements Serializable {
    public String basketId;
    public Store store;
    public CheckoutDeliveryMode deliveryMode;
    public List<BasketProduct> products = new ArrayList<>();
    public List<LoyaltyReward> appliedRewards = new ArrayList<>();
    public List<BasketCustomField> customFields = new ArrayList<>();
    public List<OrderFee> fees = new ArrayList<>();
    public app.model.store.DeliveryAddress deliveryAddress;
    public FavoriteOrder favoriteOrder;
    public double subtotal;
    public double salesTax;
    public double deliveryFee;
    public double discount;
    public double couponDiscount;
    public double tip;
    public double tipPercentage;
    public double total;
    public boolean allowsTip;
    public boolean isAsapOrder;
    public String timeWanted;
    public String earliestReadyTime;
    public double leadEstimateTimeInMins;
    /** The coupon applied to the basket (the API's "coupon"), or null. */
    public Coupon coupon;
    /** Set by validation; null until the basket has been validated. */
    public BasketValidationResult lastValidationResult;

    /** A coupon as the API reports it: the code the user entered and its description. */
    public static class Coupon implements Serializable {
        public String couponCode;
        public String description;
    }

    public CheckoutDeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public boolean hasTip() {
        return tip > 0.0;
    }

    /** percent of the subtotal, e.g. 15.0 of 20.0 gives 3.0. */
    public double calculateTip(double percent) {
        return subtotal * percent / 100.0;
    }
}
