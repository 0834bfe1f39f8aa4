package app.order.model;

import org.json.JSONObject;

/**
 * One custom field ("fields") a modifier option asks for: its id, label and whether it is required.
 */
public class PageName {
    public long id;
    public String label;
    public boolean isRequired;

    public PageName(JSONObject data) {
        id = data.optLong("id");
        label = data.optString("label");
        isRequired = data.optBoolean("required");
    }
}
