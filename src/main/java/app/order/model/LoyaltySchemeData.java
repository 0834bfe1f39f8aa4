package app.order.model;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * A loyalty scheme offered on a basket (baskets/{id}/loyaltyschemes); membership is null when the
 * user has not joined it.
 */
public class LoyaltySchemeData {

    public long id;
    public String name;
    public String provider;
    public String description;
    public boolean signupAvailable;
    public LoyaltyMembershipData membership;

    @SneakyThrows
    public LoyaltySchemeData(JSONObject data) {
        id = data.optLong("id");
        name = data.getString("name");
        provider = data.optString("provider");
        description = data.optString("description");
        signupAvailable = data.optBoolean("signupavailable");
        JSONObject m = data.optJSONObject("membership");
        membership = m == null ? null : new LoyaltyMembershipData(m);
    }
}
