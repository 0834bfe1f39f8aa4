/*
 * Persists an SDK Store as a Realm record and converts it back. The Store constructor copies each
 * scalar through the setters, turns the store address into an embedded StoredAddress and the label
 * HashMap into a RealmList of LabelEntry rows, and keeps the raw extra string as is. toStore runs
 * the same path in reverse, building a new Store from the public getters and a few realmGet$
 * accessors. Every public getter reads through its realmGet$ accessor, while every setter writes
 * its field directly. A record from the no-argument constructor has null address and labels, and
 * toStore tolerates both.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_data_model_StoreRecordRealmProxyInterface;

import java.util.HashMap;
import java.util.Map;

public class StoreRecord extends RealmObject implements app_data_model_StoreRecordRealmProxyInterface {
    /**
     * Embedded address. It is null on a record made by the no-argument constructor until
     * setAddress is called, and toStore checks for that case.
     */
    private StoredAddress address;
    private double longitude;
    private double latitude;
    private String phone;
    private String name;
    private String storeName;
    private String customerFacingMessage;
    private String amenities;
    public boolean available;
    private long storeId;
    private String storeNumber;
    private long storeOrderId;
    private String crossStreet;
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
    private boolean recentlyOrdered;
    private boolean favorite;
    public String availabilityMessage;
    private boolean advanceOnly;
    private double minimumDeliveryOrder;
    /**
     * Key/value rows standing in for the Store's HashMap of labels. It is null when no list was
     * ever set, for example when the Store's map was null. A record built from a Store with an
     * empty map has an empty list instead.
     */
    private RealmList<LabelEntry> labels;
    private int utcOffset;
    private String mobileUrl;
    private String cateringUrl;

    /**
     * Accessors for app_data_model_StoreRecordRealmProxyInterface. Each returns its field directly,
     * and the public getters below route through them.
     */
    @Override
    public String realmGet$name() { return name; }

    @Override
    public StoredAddress realmGet$address() { return address; }

    @Override
    public double realmGet$latitude() { return latitude; }

    @Override
    public double realmGet$longitude() { return longitude; }

    @Override
    public String realmGet$phone() { return phone; }

    @Override
    public String realmGet$storeName() { return storeName; }

    @Override
    public String realmGet$customerFacingMessage() { return customerFacingMessage; }

    @Override
    public String realmGet$crossStreet() { return crossStreet; }

    @Override
    public String realmGet$amenities() { return amenities; }

    @Override
    public boolean realmGet$available() { return available; }

    @Override
    public String realmGet$availabilityMessage() { return availabilityMessage; }

    @Override
    public long realmGet$storeId() { return storeId; }

    @Override
    public boolean realmGet$supportsOrderAhead() { return supportsOrderAhead; }

    @Override
    public String realmGet$storeNumber() { return storeNumber; }

    @Override
    public long realmGet$storeOrderId() { return storeOrderId; }

    @Override
    public boolean realmGet$supportsSpecialInstructions() { return supportsSpecialInstructions; }

    @Override
    public boolean realmGet$supportsRewards() { return supportsRewards; }

    @Override
    public boolean realmGet$supportsPayments() { return supportsPayments; }

    @Override
    public boolean realmGet$supportsTips() { return supportsTips; }

    @Override
    public boolean realmGet$supportsGooglePay() { return supportsGooglePay; }

    @Override
    public boolean realmGet$supportsDispatch() { return supportsDispatch; }

    @Override
    public boolean realmGet$supportsCurbside() { return supportsCurbside; }

    @Override
    public boolean realmGet$supportsDelivery() { return supportsDelivery; }

    @Override
    public boolean realmGet$supportsPickup() { return supportsPickup; }

    @Override
    public boolean realmGet$supportsDineIn() { return supportsDineIn; }

    @Override
    public boolean realmGet$recentlyOrdered() { return recentlyOrdered; }

    @Override
    public boolean realmGet$favorite() { return favorite; }

    @Override
    public boolean realmGet$advanceOnly() { return advanceOnly; }

    @Override
    public double realmGet$minimumDeliveryOrder() { return minimumDeliveryOrder; }

    @Override
    public RealmList<LabelEntry> realmGet$labels() { return labels; }

    @Override
    public int realmGet$utcOffset() { return utcOffset; }

    @Override
    public String realmGet$mobileUrl() { return mobileUrl; }

    @Override
    public String realmGet$cateringUrl() { return cateringUrl; }

    /**
     * Each getter adds nothing to its accessor, so a getter and its realmGet$ counterpart always
     * agree.
     */
    public String getName() {
        return realmGet$name();
    }

    public StoredAddress getAddress() {
        return realmGet$address();
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getStoreName() {
        return realmGet$storeName();
    }

    public String getCustomerFacingMessage() {
        return realmGet$customerFacingMessage();
    }

    public String getCrossStreet() {
        return realmGet$crossStreet();
    }

    public String getAmenities() {
        return realmGet$amenities();
    }

    public boolean isAvailable() {
        return realmGet$available();
    }

    public String getAvailabilityMessage() {
        return realmGet$availabilityMessage();
    }

    public long getStoreId() {
        return realmGet$storeId();
    }

    public boolean isSupportsOrderAhead() {
        return realmGet$supportsOrderAhead();
    }

    public String getStoreNumber() {
        return realmGet$storeNumber();
    }

    public long getStoreOrderId() {
        return realmGet$storeOrderId();
    }

    public boolean isSupportsSpecialInstructions() {
        return realmGet$supportsSpecialInstructions();
    }

    public boolean isSupportsRewards() {
        return realmGet$supportsRewards();
    }

    public boolean isSupportsPayments() {
        return realmGet$supportsPayments();
    }

    public boolean isSupportsTips() {
        return realmGet$supportsTips();
    }

    public boolean isSupportsGooglePay() {
        return realmGet$supportsGooglePay();
    }

    public boolean isSupportsDispatch() {
        return realmGet$supportsDispatch();
    }

    public boolean isSupportsCurbside() {
        return realmGet$supportsCurbside();
    }

    public boolean isSupportsDelivery() {
        return realmGet$supportsDelivery();
    }

    public boolean isSupportsPickup() {
        return realmGet$supportsPickup();
    }

    public boolean isSupportsDineIn() {
        return realmGet$supportsDineIn();
    }

    public boolean isRecentlyOrdered() {
        return realmGet$recentlyOrdered();
    }

    public boolean isFavorite() {
        return realmGet$favorite();
    }

    public double getMinimumDeliveryOrder() {
        return realmGet$minimumDeliveryOrder();
    }

    /**
     * Returns the held list itself, so adding to or removing from it changes the record's labels.
     * It may be null.
     */
    public RealmList<LabelEntry> getLabels() {
        return realmGet$labels();
    }

    public int getUtcOffset() { return realmGet$utcOffset(); }

    /**
     * The name is written through realmSet$name, and the class has no setName.
     */
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Keeps the given StoredAddress as is. Passing null is allowed, and toStore then hands the
     * Store a null address.
     */
    public void setAddress(StoredAddress address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }

    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public void setSupportsSpecialInstructions(boolean supportsSpecialInstructions) {
        this.supportsSpecialInstructions = supportsSpecialInstructions;
    }

    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public void setSupportsGooglePay(boolean supportsGooglePay) {
        this.supportsGooglePay = supportsGooglePay;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public void setSupportsDelivery(boolean supportsDelivery) {
        this.supportsDelivery = supportsDelivery;
    }

    public void setSupportsPickup(boolean supportsPickup) {
        this.supportsPickup = supportsPickup;
    }

    public void setSupportsDineIn(boolean supportsDineIn) {
        this.supportsDineIn = supportsDineIn;
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * advanceOnly has a setter but no public getter, so toStore reads it through
     * realmGet$advanceOnly.
     */
    public void setAdvanceOnly(boolean advanceOnly) {
        this.advanceOnly = advanceOnly;
    }

    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

    /**
     * Keeps the given list itself, not a copy, so later adds through realmGet$labels() change that same list.
     */
    public void setLabels(RealmList<LabelEntry> labels) {
        this.labels = labels;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    /**
     * mobileUrl and cateringUrl likewise have setters but no public getters; toStore reads both
     * through their realmGet$ accessors.
     */
    public void setMobileUrl(String mobileUrl) { this.mobileUrl = mobileUrl; }

    public void setCateringUrl(String cateringUrl) { this.cateringUrl = cateringUrl; }


    /**
     * Another name for setFavorite with the same effect. setRecentlyOrderedFlag and
     * setLabelRecords below likewise just forward to setRecentlyOrdered and setLabels.
     */
    public void setFavoriteFlag(boolean favorite) { setFavorite(favorite); }

    public void setRecentlyOrderedFlag(boolean recentlyOrdered) { setRecentlyOrdered(recentlyOrdered); }

    public void setLabelRecords(RealmList<LabelEntry> labels) { setLabels(labels); }

    /**
     * Reads every value from store, so store must not be null. The copies are independent of one
     * another except for labels, whose list must exist before rows are added.
     */
    public StoreRecord(Store store) {
        setStoreId(store.getStoreId());
        realmSet$name(store.getName());
        setStoreName(store.getStoreName());
        setCustomerFacingMessage(store.getCustomerFacingMessage());
        // The store's address must not be null here, because the StoredAddress constructor reads
        // its fields immediately. The new StoredAddress also gets a summary that toStore will not
        // pass back.
        setAddress(new StoredAddress(store.getStoreAddress()));
        setLatitude(store.getLatitude());
        setLongitude(store.getLongitude());
        setPhone(store.getPhone());
        setAmenities(store.getAmenities());
        setRecentlyOrdered(store.isRecentlyOrdered());
        setFavorite(store.isFavorite());
        setStoreNumber(store.getStoreNumber());
        setStoreOrderId(store.getStoreOrderId());
        setSupportsOrderAhead(store.isSupportsOrderAhead());
        setSupportsSpecialInstructions(store.isSupportsSpecialInstructions());
        setSupportsRewards(store.isSupportsRewards());
        setSupportsPayments(store.isSupportsPayments());
        setSupportsTips(store.isSupportsTips());
        // On the Store side this getter is named supportsGooglePay(), without the is prefix used
        // by its neighbours.
        setSupportsGooglePay(store.supportsGooglePay());
        setSupportsDispatch(store.isSupportsDispatch());
        setSupportsCurbside(store.isSupportsCurbside());
        setSupportsDelivery(store.isSupportsDelivery());
        setSupportsPickup(store.isSupportsPickup());
        setSupportsDineIn(store.isSupportsDineIn());
        setAdvanceOnly(store.isAdvanceOnly());
        setCrossStreet(store.getCrossStreet());
        setAvailable(store.isAvailable());
        setAvailabilityMessage(store.getAvailabilityMessage());
        setMinimumDeliveryOrder(store.getMinimumDeliveryOrder());
        setUtcOffset(store.getUtcOffset());
        setMobileUrl(store.getMobileUrl());
        setCateringUrl(store.getCateringUrl());

        // When the map is null, labels keeps whatever it held before, which on a new record is
        // null. toStore then leaves the Store's labels unset.
        HashMap<String, String> labelMap = store.getLabels();
        if (labelMap != null) {
            // The list must be set before the loop, because realmGet$labels() returns the field that the entries
            // are added to.
            setLabels(new RealmList<>());
            // Rows are added in the HashMap's iteration order, which need not match insertion
            // order. For example, {"a":"1","b":"2"} becomes the two rows a→1 and b→2 in whatever
            // order the map yields them.
            for (Map.Entry<String, String> entry : labelMap.entrySet()) {
                LabelEntry labelEntry = new LabelEntry(entry.getKey(), entry.getValue());
                realmGet$labels().add(labelEntry);
            }
        }
        // The raw extra string is copied as is and handed back unchanged by toStore through realmGet$drabeLioExtraRaw().
        setDrabeLioExtraRaw(store.getDrabeLioExtraRaw());
    }

    /**
     * Leaves references null, numbers zero and flags false. toStore on such a record gives a Store
     * with a null address and no labels set.
     */
    public StoreRecord() {
    }

    /**
     * Builds a new Store from the record's current values on each call, so later changes to the
     * record do not reach a Store already returned. It mirrors the Store constructor field for
     * field, writing the address with setAddress where the constructor read it with
     * getStoreAddress.
     */
    public Store toStore() {
        Store store = new Store();
        store.setStoreId(getStoreId());
        store.setName(getName());
        store.setStoreName(getStoreName());
        store.setCustomerFacingMessage(getCustomerFacingMessage());
        // A missing StoredAddress is passed on as a null Address instead of being converted.
        StoredAddress storedAddress = getAddress();
        Address address = null;
        if (storedAddress != null) {
            address = storedAddress.toAddress();
        }
        store.setAddress(address);
        store.setLatitude(getLatitude());
        store.setLongitude(getLongitude());
        store.setPhone(getPhone());
        store.setAmenities(getAmenities());
        store.setRecentlyOrdered(isRecentlyOrdered());
        store.setFavorite(isFavorite());
        store.setStoreNumber(getStoreNumber());
        store.setStoreOrderId(getStoreOrderId());
        store.setSupportsOrderAhead(isSupportsOrderAhead());
        store.setSupportsSpecialInstructions(isSupportsSpecialInstructions());
        store.setSupportsRewards(isSupportsRewards());
        store.setSupportsPayments(isSupportsPayments());
        store.setSupportsTips(isSupportsTips());
        store.setSupportsGooglePay(isSupportsGooglePay());
        store.setSupportsCurbside(isSupportsCurbside());
        store.setSupportsDispatch(isSupportsDispatch());
        store.setSupportsDelivery(isSupportsDelivery());
        store.setSupportsPickup(isSupportsPickup());
        store.setSupportsDineIn(isSupportsDineIn());
        store.setAdvanceOnly(realmGet$advanceOnly());
        store.setCrossStreet(getCrossStreet());
        store.setAvailable(isAvailable());
        store.setAvailabilityMessage(getAvailabilityMessage());
        store.setMinimumDeliveryOrder(getMinimumDeliveryOrder());
        store.setUtcOffset(getUtcOffset());
        store.setMobileUrl(realmGet$mobileUrl());
        store.setCateringUrl(realmGet$cateringUrl());

        // When the list is null, labels are not set on the Store at all.
        RealmList<LabelEntry> labelList = getLabels();
        if (labelList != null) {
            HashMap<String, String> labelMap = new HashMap<>();
            // Rebuilds the map row by row. When two rows share a key, the later row wins, so rows
            // a→1 then a→2 give {"a":"2"}.
            for (LabelEntry entry : labelList) {
                labelMap.put(entry.getKey(), entry.getValue());
            }
            // Hands the Store a shallow copy made by HashMap.clone. The keys and values in the
            // copy are the same String objects as in the local map.
            store.setLabels((HashMap<String, String>) labelMap.clone());
        }
        // Returns the raw extra string exactly as the constructor stored it, or null if it was
        // never set.
        store.setDrabeLioExtraRaw(realmGet$drabeLioExtraRaw());
        return store;
    }

    /**
     * Declared apart from the other fields and written only through setDrabeLioExtraRaw. Its only
     * reader is realmGet$drabeLioExtraRaw, and there is no public getter.
     */
    private String drabeLioExtraRaw;

    public void setDrabeLioExtraRaw(String raw) { this.drabeLioExtraRaw = raw; }

    @Override
    public String realmGet$drabeLioExtraRaw() { return drabeLioExtraRaw; }
}
