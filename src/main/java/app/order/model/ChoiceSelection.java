/*
 * Describes one chosen modifier option with its quantity and custom fields, and serialises it to
 * JSON with lowercase keys.
 */
package app.order.model;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChoiceSelection {

    /**
     * Unique identifier of the chosen ModifierOption.
     */
    public long choiceId;

    /**
     * Quantity of the chosen option.
     */
    public int quantity;

    /**
     * Array that contains the custom fields to be updated.
     */
    public CustomFieldData[] customFields;

    public ChoiceSelection(long choiceId, int quantity, CustomFieldData[] customFields) {
        this.choiceId = choiceId;
        this.quantity = quantity;
        this.customFields = customFields;
    }

    @SneakyThrows
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        data.put("choiceid", choiceId);
        data.put("quantity", quantity);

        // A null customFields array leaves out the customfields key entirely, while an empty array
        // writes an empty list. Entries keep their positions, so customFields[0] lands at index 0.
        if (customFields != null) {
            JSONArray cf = new JSONArray();

            for (int i = 0; i < customFields.length; i++) {
                cf.put(i, customFields[i].toJson());
            }

            data.put("customfields", cf);
        }

        return data;
    }
}
