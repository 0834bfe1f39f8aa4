package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.p3_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored copy of a Store. The Store constructor fills every field, and toStore builds a new Store
 * from them, including labels and the raw extra string.
 */
public class StoreRecord extends RealmObject implements p3_2 {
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
    private RealmList<LabelEntry> labels;
    private int utcOffset;
    private String mobileUrl;
    private String cateringUrl;

    /**
     * Accessors for p3_2. Each returns its field directly, and the public getters below route
     * through them.
     */
    @Override
    public String realmGet$name() { return name; }

    @Override
    public StoredAddress w2() { return address; }

    @Override
    public double w() { return latitude; }

    @Override
    public double D() { return longitude; }

    @Override
    public String t1() { return phone; }

    @Override
    public String G0() { return storeName; }

    @Override
    public String J0() { return customerFacingMessage; }

    @Override
    public String X1() { return crossStreet; }

    @Override
    public String o1() { return amenities; }

    @Override
    public boolean A1() { return available; }

    @Override
    public String S1() { return availabilityMessage; }

    @Override
    public long a() { return storeId; }

    @Override
    public boolean V1() { return supportsOrderAhead; }

    @Override
    public String p() { return storeNumber; }

    @Override
    public long I() { return storeOrderId; }

    @Override
    public boolean j1() { return supportsSpecialInstructions; }

    @Override
    public boolean a1() { return supportsRewards; }

    @Override
    public boolean M0() { return supportsPayments; }

    @Override
    public boolean X() { return supportsTips; }

    @Override
    public boolean J2() { return supportsGooglePay; }

    @Override
    public boolean R0() { return supportsDispatch; }

    @Override
    public boolean f1() { return supportsCurbside; }

    @Override
    public boolean d3() { return supportsDelivery; }

    @Override
    public boolean U1() { return supportsPickup; }

    @Override
    public boolean v2() { return supportsDineIn; }

    @Override
    public boolean L() { return recentlyOrdered; }

    @Override
    public boolean s0() { return favorite; }

    @Override
    public boolean I1() { return advanceOnly; }

    @Override
    public double R1() { return minimumDeliveryOrder; }

    @Override
    public RealmList<LabelEntry> H() { return labels; }

    @Override
    public int H1() { return utcOffset; }

    @Override
    public String k0() { return mobileUrl; }

    @Override
    public String Y2() { return cateringUrl; }

    /**
     * Public getters call the accessors rather than reading the fields, so any override of those
     * accessors is what callers and toStore see.
     */
    public String getName() {
        return realmGet$name();
    }

    public StoredAddress getAddress() {
        return w2();
    }

    public double getLatitude() {
        return w();
    }

    public double getLongitude() {
        return D();
    }

    public String getPhone() {
        return t1();
    }

    public String getStoreName() {
        return G0();
    }

    public String getCustomerFacingMessage() {
        return J0();
    }

    public String getCrossStreet() {
        return X1();
    }

    public String getAmenities() {
        return o1();
    }

    public boolean isAvailable() {
        return A1();
    }

    public String getAvailabilityMessage() {
        return S1();
    }

    public long getStoreId() {
        return a();
    }

    public boolean isSupportsOrderAhead() {
        return V1();
    }

    public String getStoreNumber() {
        return p();
    }

    public long getStoreOrderId() {
        return I();
    }

    public boolean isSupportsSpecialInstructions() {
        return j1();
    }

    public boolean isSupportsRewards() {
        return a1();
    }

    public boolean isSupportsPayments() {
        return M0();
    }

    public boolean isSupportsTips() {
        return X();
    }

    public boolean isSupportsGooglePay() {
        return J2();
    }

    public boolean isSupportsDispatch() {
        return R0();
    }

    public boolean isSupportsCurbside() {
        return f1();
    }

    public boolean isSupportsDelivery() {
        return d3();
    }

    public boolean isSupportsPickup() {
        return U1();
    }

    public boolean isSupportsDineIn() {
        return v2();
    }

    public boolean isRecentlyOrdered() {
        return L();
    }

    public boolean isFavorite() {
        return s0();
    }

    public double getMinimumDeliveryOrder() {
        return R1();
    }

    public RealmList<LabelEntry> getLabels() {
        return H();
    }

    public int getUtcOffset() { return H1(); }

    /**
     * This is the only setter for name; there is no setName.
     */
    public void realmSet$name(String name) {
        this.name = name;
    }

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

    public void setAdvanceOnly(boolean advanceOnly) {
        this.advanceOnly = advanceOnly;
    }

    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

    /**
     * Keeps the given list itself, not a copy, so later adds through H() change that same list.
     */
    public void setLabels(RealmList<LabelEntry> labels) {
        this.labels = labels;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    public void setMobileUrl(String mobileUrl) { this.mobileUrl = mobileUrl; }

    public void setCateringUrl(String cateringUrl) { this.cateringUrl = cateringUrl; }


    /**
     * These aliases forward to the plain setters and add no checks of their own.
     */
    public void setFavoriteFlag(boolean favorite) { setFavorite(favorite); }

    public void setRecentlyOrderedFlag(boolean recentlyOrdered) { setRecentlyOrdered(recentlyOrdered); }

    public void setLabelRecords(RealmList<LabelEntry> labels) { setLabels(labels); }

    /**
     * store must be non-null, and so must store.getStoreAddress(), because StoredAddress reads its
     * fields without a null check.
     */
    public StoreRecord(Store store) {
        setStoreId(store.getStoreId());
        realmSet$name(store.getName());
        setStoreName(store.getStoreName());
        setCustomerFacingMessage(store.getCustomerFacingMessage());
        // A fresh StoredAddress is built from the Address's strings, so the record holds no
        // reference to the Store's Address object.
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

        // A null label map leaves labels null, while an empty map gives an empty list. Entries are
        // added in HashMap iteration order, which is unspecified.
        HashMap<String, String> labelMap = store.getLabels();
        if (labelMap != null) {
            // The list must be set before the loop, because H() returns the field that the entries
            // are added to.
            setLabels(new RealmList<>());
            for (Map.Entry<String, String> entry : labelMap.entrySet()) {
                LabelEntry labelEntry = new LabelEntry(entry.getKey(), entry.getValue());
                H().add(labelEntry);
            }
        }
        // The raw extra string is copied as is and handed back unchanged by toStore through Q2().
        setDrabeLioExtraRaw(store.getDrabeLioExtraRaw());
    }

    /**
     * Realm needs a public no-argument constructor. This one leaves every field at its default.
     */
    public StoreRecord() {
    }

    /**
     * Builds a new Store on each call. A missing stored address becomes a null Address rather than
     * an error.
     */
    public Store toStore() {
        Store store = new Store();
        store.setStoreId(getStoreId());
        store.setName(getName());
        store.setStoreName(getStoreName());
        store.setCustomerFacingMessage(getCustomerFacingMessage());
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
        // advanceOnly has no public getter, so its accessor is read directly. The mobile and
        // catering URLs are read the same way below.
        store.setAdvanceOnly(I1());
        store.setCrossStreet(getCrossStreet());
        store.setAvailable(isAvailable());
        store.setAvailabilityMessage(getAvailabilityMessage());
        store.setMinimumDeliveryOrder(getMinimumDeliveryOrder());
        store.setUtcOffset(getUtcOffset());
        store.setMobileUrl(k0());
        store.setCateringUrl(Y2());

        // With null labels, setLabels is not called, so the Store keeps the labels it was created
        // with. If two entries share a key, the later one wins.
        RealmList<LabelEntry> labelList = getLabels();
        if (labelList != null) {
            HashMap<String, String> labelMap = new HashMap<>();
            for (LabelEntry entry : labelList) {
                labelMap.put(entry.getKey(), entry.getValue());
            }
            // The Store receives a shallow copy of the local map.
            store.setLabels((HashMap<String, String>) labelMap.clone());
        }
        store.setDrabeLioExtraRaw(Q2());
        return store;
    }

    private String drabeLioExtraRaw;

    public void setDrabeLioExtraRaw(String raw) { this.drabeLioExtraRaw = raw; }

    @Override
    public String Q2() { return drabeLioExtraRaw; }
}
