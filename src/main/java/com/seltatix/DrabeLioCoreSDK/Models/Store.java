/*
 * A serializable model of one restaurant. Plain fields with getters and setters hold its identity,
 * place, supported features, labels and UTC offset. Opening schedules are kept in a map keyed by
 * the delivery-mode string and filled through addStoreSchedule. Disclaimers are swapped in as a
 * whole list. applySecondaryStore copies the user's two marks from another instance of the same
 * store. The location helpers build an android Location from latitude and longitude, measure
 * distances in miles, and read the store's current local time from utcOffset.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.location.Location;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A restaurant: its place, what it supports, its labels, and the schedules and disclaimers loaded
 * for it. Schedules are kept per delivery-mode value (e.g. "pickup").
 */
public class Store implements Serializable, app.model.store.Place {
    /**
     * Numeric id; getId returns it as text, so 42 becomes "42".
     */
    private long storeId;
    private String name;
    private String storeName;
    private String customerFacingMessage;
    private double latitude;
    private double longitude;
    private String phone;
    private String amenities;
    private boolean recentlyOrdered;
    private boolean favorite;
    private String storeNumber;
    private long storeOrderId;
    private boolean supportsOrderAhead;
    private boolean supportsSpecialInstructions;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private boolean supportsTips;
    private boolean supportsGooglePay;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    private boolean supportsDelivery;
    private boolean supportsPickup;
    private boolean supportsDineIn;
    private boolean supportDriveThru;
    private boolean advanceOnly;
    private String crossStreet;
    private boolean available;
    private String availabilityMessage;
    private double minimumDeliveryOrder;
    /**
     * Whole hours from UTC. getLocalDateTime passes it to ZoneOffset.ofHours, so -5 gives the time
     * at UTC-05:00, and a value outside -18..18 makes that call throw DateTimeException.
     */
    private int utcOffset;
    private String mobileUrl;
    private String cateringUrl;
    /**
     * May be null, since nothing creates it. getLabel checks for null, but getLabels returns the
     * map itself or null.
     */
    private HashMap<String, String> labels;
    private String drabeLioExtraRaw;
    private int advanceOrderDays;
    private Address address;
    /**
     * Created empty with each store and never replaced; holds one schedule per delivery-mode key.
     * Because it is a field of a Serializable class, its contents travel with the store when it is
     * serialized.
     */
    private final Map<String, StoreSchedule> storeSchedules = new HashMap<>();
    /**
     * Starts as an empty list. applyDisclaimers replaces the reference, so a null passed there is
     * what getDisclaimers later returns.
     */
    private List<Disclaimer> disclaimers = new ArrayList<>();

    public long getStoreId() { return storeId; }
    public void setStoreId(long storeId) { this.storeId = storeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getCustomerFacingMessage() { return customerFacingMessage; }
    public void setCustomerFacingMessage(String customerFacingMessage) { this.customerFacingMessage = customerFacingMessage; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAmenities() { return amenities; }
    public void setAmenities(String amenities) { this.amenities = amenities; }
    public boolean isRecentlyOrdered() { return recentlyOrdered; }
    public void setRecentlyOrdered(boolean recentlyOrdered) { this.recentlyOrdered = recentlyOrdered; }
    public boolean isFavorite() { return favorite; }
    public void setFavorite(boolean favorite) { this.favorite = favorite; }
    public String getStoreNumber() { return storeNumber; }
    public void setStoreNumber(String storeNumber) { this.storeNumber = storeNumber; }
    public long getStoreOrderId() { return storeOrderId; }
    public void setStoreOrderId(long storeOrderId) { this.storeOrderId = storeOrderId; }
    public boolean isSupportsOrderAhead() { return supportsOrderAhead; }
    public void setSupportsOrderAhead(boolean supportsOrderAhead) { this.supportsOrderAhead = supportsOrderAhead; }
    public boolean isSupportsSpecialInstructions() { return supportsSpecialInstructions; }
    public void setSupportsSpecialInstructions(boolean supportsSpecialInstructions) { this.supportsSpecialInstructions = supportsSpecialInstructions; }
    public boolean isSupportsRewards() { return supportsRewards; }
    public void setSupportsRewards(boolean supportsRewards) { this.supportsRewards = supportsRewards; }
    public boolean isSupportsPayments() { return supportsPayments; }
    public void setSupportsPayments(boolean supportsPayments) { this.supportsPayments = supportsPayments; }
    public boolean isSupportsTips() { return supportsTips; }
    public void setSupportsTips(boolean supportsTips) { this.supportsTips = supportsTips; }
    public boolean isSupportsGooglePay() { return supportsGooglePay; }
    public void setSupportsGooglePay(boolean supportsGooglePay) { this.supportsGooglePay = supportsGooglePay; }
    public boolean isSupportsDispatch() { return supportsDispatch; }
    public void setSupportsDispatch(boolean supportsDispatch) { this.supportsDispatch = supportsDispatch; }
    public boolean isSupportsCurbside() { return supportsCurbside; }
    public void setSupportsCurbside(boolean supportsCurbside) { this.supportsCurbside = supportsCurbside; }
    public boolean isSupportsDelivery() { return supportsDelivery; }
    public void setSupportsDelivery(boolean supportsDelivery) { this.supportsDelivery = supportsDelivery; }
    public boolean isSupportsPickup() { return supportsPickup; }
    public void setSupportsPickup(boolean supportsPickup) { this.supportsPickup = supportsPickup; }
    public boolean isSupportsDineIn() { return supportsDineIn; }
    public void setSupportsDineIn(boolean supportsDineIn) { this.supportsDineIn = supportsDineIn; }
    public boolean isSupportDriveThru() { return supportDriveThru; }
    public void setSupportDriveThru(boolean supportDriveThru) { this.supportDriveThru = supportDriveThru; }
    public boolean isAdvanceOnly() { return advanceOnly; }
    public void setAdvanceOnly(boolean advanceOnly) { this.advanceOnly = advanceOnly; }
    public String getCrossStreet() { return crossStreet; }
    public void setCrossStreet(String crossStreet) { this.crossStreet = crossStreet; }
    public boolean isAvailable() { return available; }
    public void setAvailable(boolean available) { this.available = available; }
    public String getAvailabilityMessage() { return availabilityMessage; }
    public void setAvailabilityMessage(String availabilityMessage) { this.availabilityMessage = availabilityMessage; }
    public double getMinimumDeliveryOrder() { return minimumDeliveryOrder; }
    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) { this.minimumDeliveryOrder = minimumDeliveryOrder; }
    public int getUtcOffset() { return utcOffset; }
    public void setUtcOffset(int utcOffset) { this.utcOffset = utcOffset; }
    public String getMobileUrl() { return mobileUrl; }
    public void setMobileUrl(String mobileUrl) { this.mobileUrl = mobileUrl; }
    public String getCateringUrl() { return cateringUrl; }
    public void setCateringUrl(String cateringUrl) { this.cateringUrl = cateringUrl; }
    public HashMap<String, String> getLabels() { return labels; }
    /**
     * Keeps the given map itself; later edits to that map show up through getLabel.
     */
    public void setLabels(HashMap<String, String> labels) { this.labels = labels; }
    public String getDrabeLioExtraRaw() { return drabeLioExtraRaw; }
    public void setDrabeLioExtraRaw(String drabeLioExtraRaw) { this.drabeLioExtraRaw = drabeLioExtraRaw; }
    public int getAdvanceOrderDays() { return advanceOrderDays; }
    public void setAdvanceOrderDays(int advanceOrderDays) { this.advanceOrderDays = advanceOrderDays; }

    /** The same flag as isSupportsGooglePay(). */
    public boolean supportsGooglePay() { return supportsGooglePay; }

    /** storeId as text. */
    public String getId() { return String.valueOf(storeId); }

    /**
     * getAddress, getStoreAddress and getAddress_2 all return the same field, and setAddress is
     * the only writer.
     */
    public Address getAddress() { return address; }
    public Address getStoreAddress() { return address; }
    public Address getAddress_2() { return address; }
    public void setAddress(Address address) { this.address = address; }

    /** The label for key, or null. */
    public String getLabel(String key) { return labels == null ? null : labels.get(key); }

    /**
     * HashMap put: a second schedule for the same mode replaces the first, and a null mode key is
     * accepted.
     */
    public void addStoreSchedule(String deliveryMode, StoreSchedule schedule) { storeSchedules.put(deliveryMode, schedule); }
    /**
     * Returns null for a mode that never had a schedule added.
     */
    public StoreSchedule getStoreSchedule(String deliveryMode) { return storeSchedules.get(deliveryMode); }
    /**
     * True as soon as any mode has a schedule, even one whose windows are all empty.
     */
    public boolean isStoreScheduleAvailable() { return !storeSchedules.isEmpty(); }

    public List<Disclaimer> getDisclaimers() { return disclaimers; }
    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void applyDisclaimers(List<Disclaimer> disclaimers) { this.disclaimers = disclaimers; }

    /** Takes the user's marks on this store (favourite, recently ordered) from the same store as another service holds it. */
    public void applySecondaryStore(Store secondary) {
        // Only the favourite and recently-ordered marks are taken; every other field keeps this
        // store's values. A null secondary throws NullPointerException here.
        favorite = secondary.favorite;
        recentlyOrdered = secondary.recentlyOrdered;
    }

    public Location getLocation() {
        // The provider string only labels the Location; only latitude and longitude are set on it.
        Location location = new Location("store");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * distanceTo returns metres and 1609.344 metres make a mile, so 3218.688 m gives 2.0. The
     * Location built here uses the stored coordinates even when they were never set, in which case
     * they are 0.0.
     */
    public double milesToLocation(Location location) { return getLocation().distanceTo(location) / 1609.344; }

    /** The time now at the store, from its UTC offset in hours. */
    public LocalDateTime getLocalDateTime() { return LocalDateTime.now(ZoneOffset.ofHours(utcOffset)); }
}
