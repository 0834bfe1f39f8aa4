package app.order.model;

import org.json.JSONObject;

/**
 * A restaurant disclaimer: title is its code ("calories", "allergens"), body its text.
 */
public class DisclaimerEntry {

    public long id;
    public String title;
    public String name;
    public String body;
    public String link;

    public DisclaimerEntry(JSONObject data) {
        id = data.optLong("id");
        title = data.optString("code");
        name = data.optString("name");
        body = data.optString("disclaimer");
        link = data.optString("link", null);
    }
}
