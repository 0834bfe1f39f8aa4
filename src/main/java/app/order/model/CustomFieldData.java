/*
 * Carries one custom field in both directions: it is read from a reply object or built directly,
 * turned into the SDK's BasketCustomField, or reduced by toJson to the id and value used to set
 * it.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * A custom field of a basket (or of a chosen option), as the API sends it; toJson gives the
 * {id, value} pair that sets it.
 */
public class CustomFieldData {

    public long id;
    public boolean isRequired;
    public String label;
    public String scope;
    public String validationRegex;
    public String value;

    public CustomFieldData(long id, boolean isRequired, String label, String scope, String validationRegex, String value) {
        this.id = id;
        this.isRequired = isRequired;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public CustomFieldData(JSONObject data) {
        // Absent keys give 0, false or empty strings, so a field parsed here never has a null
        // label or value.
        this(data.optLong("id"), data.optBoolean("isrequired"), data.optString("label"), data.optString("scope"),
                data.optString("validationregex"), data.optString("value"));
    }

    @SneakyThrows
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        data.put("id", id);
        // A null value, which only the six-argument constructor can produce, is sent as an empty
        // string.
        data.put("value", value == null ? "" : value);
        return data;
    }

    public BasketCustomField toBasketCustomField() {
        return new BasketCustomField(id, isRequired, label, scope, validationRegex, value);
    }
}
