package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class OrderChoiceData {

    /**
     * The name of this modifier.
     */
    public String name;

    /**
     * The number of this item ordered.
     */
    public int quantity;

    /** The menu option's id; 0 when the reply leaves it out. */
    public long optionId;

    @SneakyThrows
    public OrderChoiceData(JSONObject data) {
        name = data.getString("name");
        quantity = data.getInt("quantity");
        optionId = data.optLong("optionid");
    }

    public OrderChoice toOrderChoice() {
        OrderChoice choice = new OrderChoice(name, quantity);
        choice.optionId = optionId;
        return choice;
    }
}
