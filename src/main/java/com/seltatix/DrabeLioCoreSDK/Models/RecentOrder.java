/*
 * Serializable record of a past order with public fields; RecentOrder$$Parcelable sends it whole
 * by Java serialization, so Store, OrderProduct and the other field types have to be Serializable
 * too.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.List;

/**
 * A placed order as the order history shows it. Times and modes are the API's raw strings.
 */
public class RecentOrder implements Serializable {
    public String orderId;
    public String oloId;
    public String status;
    public String arrivalStatus;
    public Store store;
    public List<OrderProduct> orderProducts;
    public List<OrderProduct> unavailableProducts;
    public List<OrderFee> orderFees;
    public List<Discount> orderDiscounts;
    public List<BasketCustomField> customFields;
    public double subtotal;
    public double taxes;
    public double total;
    public double discount;
    public double tip;
    public String orderRef;
    public String timePlaced;
    public String readyTime;
    public String timeMode;
    public String deliveryMode;
    public long vendorId;
    public String vendorName;
    public String vendorReference;
    public boolean isEditable;
    public boolean isRewardsApplied;
    public ParcelDeliveryAddress deliveryAddress;
    public double customerHandOffCharge;

    /**
     * The only getter; every other field is read directly.
     */
    public String getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Copies any delivery address (e.g. the stored one) into this order's own address.
     */
    public void setDeliveryAddress(app.model.store.DeliveryAddress address) {
        // Builds a new ParcelDeliveryAddress from seven getters in constructor order (id,
        // building, street address, city, zip code, phone, special instructions); a null address
        // clears the field.
        deliveryAddress = address == null ? null : new ParcelDeliveryAddress(address.getId(), address.getBuilding(),
                address.getStreetAddress(), address.getCity(), address.getZipCode(), address.getPhoneNumber(),
                address.getSpecialInstructions());
    }
}
