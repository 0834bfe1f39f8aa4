/*
 * Holds one name/value billing setting from JSON, where optString turns an absent key into an
 * empty string, and toBillingSetting copies both values into the SDK model.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.BillingSetting;

import org.json.JSONObject;

public class BillingSettingData {

    public String name;
    public String value;

    public BillingSettingData(JSONObject data) {
        name = data.optString("name");
        value = data.optString("value");
    }

    public BillingSetting toBillingSetting() {
        return new BillingSetting(name, value);
    }
}
