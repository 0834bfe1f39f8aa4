/*
 * Reads a favourite restaurant entry from a reply object.
 */
package app.order.model;

import org.json.JSONObject;

/**
 * A user's favourite restaurant.
 */
public class FavoriteEntry {

    public long id;
    /** The restaurant ("vendorid"). */
    public long storeId;
    public String storeName;
    public boolean isDefault;

    public FavoriteEntry(JSONObject data) {
        id = data.optLong("id");
        // Uses "vendorid" when present, else "restaurantid", else 0.
        storeId = data.optLong("vendorid", data.optLong("restaurantid"));
        storeName = data.optString("vendorname");
        isDefault = data.optBoolean("isdefault");
    }
}
