package app.order.model;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One product line of a batch add or update (baskets/{id}/products/batch). For an update the id
 * is the basket product's id, for an add the menu product's. Chosen options go as choices when
 * given, else as the comma-separated option ids in options.
 */
public class DrawableResources {

    public long productId;
    public int quantity;
    public String options;
    public String specialInstructions;
    public String recipient;
    public String customData;
    public ChoiceSelection[] choices;

    public DrawableResources(long productId, int quantity, String options, String specialInstructions, String recipient, ChoiceSelection[] choices) {
        this.productId = productId;
        this.quantity = quantity;
        this.options = options;
        this.specialInstructions = specialInstructions;
        this.recipient = recipient;
        this.choices = choices;
    }

    @SneakyThrows
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        data.put("productid", productId);
        data.put("quantity", quantity);
        if (options != null) data.put("options", options);
        data.put("specialinstructions", specialInstructions == null ? "" : specialInstructions);
        data.put("recipient", recipient == null ? "" : recipient);
        data.put("customdata", customData == null ? "" : customData);
        if (choices != null) {
            JSONArray list = new JSONArray();
            for (ChoiceSelection choice : choices) list.put(choice.toJson());
            data.put("choices", list);
        }
        return data;
    }
}
