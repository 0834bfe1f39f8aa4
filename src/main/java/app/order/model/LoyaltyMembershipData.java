/*
 * Reads a loyalty membership, taking its balance and unit from a nested balance object.
 */
package app.order.model;

import org.json.JSONObject;

/**
 * The user's membership in a loyalty scheme, with its balance.
 */
public class LoyaltyMembershipData {

    public long id;
    public String name;
    public double balance;
    public String unit;

    public LoyaltyMembershipData(JSONObject data) {
        id = data.optLong("id");
        name = data.optString("name");
        JSONObject b = data.optJSONObject("balance");
        // Without a balance object the balance is 0 and the unit is empty.
        balance = b == null ? 0 : b.optDouble("balance", 0);
        unit = b == null ? "" : b.optString("unit");
    }
}
