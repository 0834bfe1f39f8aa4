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

    @SneakyThrows
    public OrderChoiceData(JSONObject data) {
        name = data.getString("name");
        quantity = data.getInt("quantity");
    }

    public OrderChoice toOrderChoice() {
        return new OrderChoice(name, quantity);
    }
}
