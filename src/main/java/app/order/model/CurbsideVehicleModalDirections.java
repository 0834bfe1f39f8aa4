package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import org.json.JSONObject;

/**
 * One "metadata" entry ({key, value}) of a menu modifier or modifier category.
 */
public class CurbsideVehicleModalDirections {
    public String key;
    public String value;

    public CurbsideVehicleModalDirections(JSONObject data) {
        key = data.optString("key");
        value = data.optString("value");
    }

    public ProductMetaData toProductMetaData() {
        return new ProductMetaData(key, value);
    }
}
