/*
 * Copies a restaurant's JSON fields into public fields, then maps them onto the SDK's Store in
 * toStore. Every key is read in all lower case ("streetaddress", "candeliver"), and the "metadata"
 * array becomes the labels map, which toStore hands over together with the rest.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A restaurant as the ordering API sends it. "id" and "name" are required; everything else reads
 * as empty, 0 or false when absent.
 */
public class StoreResponse {

    public long id;
    public String name;
    public String storeName;
    public String extRef;
    public String streetAddress;
    public String crossStreet;
    public String city;
    public String state;
    public String zip;
    public String country;
    public String telephone;
    public double latitude;
    public double longitude;
    /**
     * Hours from UTC as a double, so half-hour offsets survive parsing; toStore rounds it to a
     * whole number.
     */
    public double utcOffset;
    public double distance;
    public boolean isAvailable;
    public boolean canPickup;
    public boolean canDeliver;
    public boolean supportsCurbside;
    public boolean supportsDispatch;
    public boolean supportsDriveThru;
    public boolean supportsDineIn;
    public boolean supportsTip;
    public boolean supportsLoyalty;
    public boolean supportsOnlineOrdering;
    public boolean supportsSpecialInstructions;
    public boolean advanceOnly;
    public int advanceOrderDays;
    public double minimumDeliveryOrder;
    public String customerFacingMessage;
    public String mobileUrl;
    public String cateringUrl;
    /** "metadata" entries ({key, value}) by key. */
    public HashMap<String, String> labels = new HashMap<>();

    @SneakyThrows
    public StoreResponse(JSONObject data) {
        id = data.getLong("id");
        name = data.getString("name");
        // Falls back to name, so storeName is set whenever the object parsed.
        storeName = data.optString("storename", name);
        extRef = data.optString("extref");
        streetAddress = data.optString("streetaddress");
        crossStreet = data.optString("crossstreet");
        city = data.optString("city");
        state = data.optString("state");
        zip = data.optString("zip");
        country = data.optString("country");
        telephone = data.optString("telephone");
        // 0 is the fallback for a missing or non-numeric coordinate, so a store without one reads
        // as lying at 0,0 rather than failing.
        latitude = data.optDouble("latitude", 0);
        longitude = data.optDouble("longitude", 0);
        utcOffset = data.optDouble("utcoffset", 0);
        distance = data.optDouble("distance", 0);
        // optBoolean is false for a missing key or a value that is neither a boolean nor a
        // "true"/"false" string, so each flag defaults to unsupported.
        isAvailable = data.optBoolean("isavailable");
        canPickup = data.optBoolean("canpickup");
        canDeliver = data.optBoolean("candeliver");
        supportsCurbside = data.optBoolean("supportscurbside");
        supportsDispatch = data.optBoolean("supportsdispatch");
        supportsDriveThru = data.optBoolean("supportsdrivethru");
        supportsDineIn = data.optBoolean("supportsdinein");
        supportsTip = data.optBoolean("supportstip");
        supportsLoyalty = data.optBoolean("supportsloyalty");
        supportsOnlineOrdering = data.optBoolean("supportsonlineordering");
        supportsSpecialInstructions = data.optBoolean("supportsspecialinstructions");
        advanceOnly = data.optBoolean("advanceonly");
        advanceOrderDays = data.optInt("advanceorderdays");
        minimumDeliveryOrder = data.optDouble("minimumdeliveryorder", 0);
        customerFacingMessage = data.optString("customerfacingmessage");
        mobileUrl = data.optString("mobileurl");
        cateringUrl = data.optString("cateringurl");
        // A missing array leaves labels empty, not null.
        JSONArray metadata = data.optJSONArray("metadata");
        if (metadata != null) {
            for (int i = 0; i < metadata.length(); i++) {
                JSONObject entry = metadata.getJSONObject(i);
                // A repeated key keeps its last entry's value, since each put replaces the earlier
                // one.
                labels.put(entry.optString("key"), entry.optString("value"));
            }
        }
    }

    /**
     * Both the store id and the order id are the API's restaurant id; the store number is its
     * external reference, which getRestaurantByRef looks up.
     */
    public Store toStore() {
        Store store = new Store();
        store.setStoreId(id);
        store.setStoreOrderId(id);
        store.setName(name);
        store.setStoreName(storeName);
        store.setStoreNumber(extRef);
        store.setCustomerFacingMessage(customerFacingMessage);
        // The customer-facing message doubles as the availability message; the response has no
        // separate field for it.
        store.setAvailabilityMessage(customerFacingMessage);
        store.setLatitude(latitude);
        store.setLongitude(longitude);
        store.setPhone(telephone);
        store.setCrossStreet(crossStreet);
        // The second address line is always empty, as the response carries only one street line
        // plus a cross street, which goes to its own setter.
        store.setAddress(new Address(streetAddress, "", city, state, zip, country));
        // Math.round rounds halves upward: 5.5 becomes 6 and -4.5 becomes -4, so a half-hour
        // offset loses its half.
        store.setUtcOffset((int) Math.round(utcOffset));
        store.setAvailable(isAvailable);
        // Online ordering drives both order-ahead and payments support (see setSupportsPayments
        // below).
        store.setSupportsOrderAhead(supportsOnlineOrdering);
        store.setSupportsSpecialInstructions(supportsSpecialInstructions);
        store.setSupportsRewards(supportsLoyalty);
        store.setSupportsPayments(supportsOnlineOrdering);
        store.setSupportsTips(supportsTip);
        store.setSupportsPickup(canPickup);
        store.setSupportsDelivery(canDeliver);
        store.setSupportsCurbside(supportsCurbside);
        store.setSupportsDispatch(supportsDispatch);
        store.setSupportDriveThru(supportsDriveThru);
        store.setSupportsDineIn(supportsDineIn);
        store.setAdvanceOnly(advanceOnly);
        store.setAdvanceOrderDays(advanceOrderDays);
        store.setMinimumDeliveryOrder(minimumDeliveryOrder);
        store.setMobileUrl(mobileUrl);
        store.setCateringUrl(cateringUrl);
        store.setLabels(labels);
        return store;
    }
}
