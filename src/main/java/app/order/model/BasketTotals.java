package app.order.model;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * Totals for one basket. Every key is required, and a missing one throws a JSONException, rethrown
 * unchecked.
 */
public class BasketTotals {

    public String basketId;

    /**
     * Total tax for the basket.
     */
    public double tax;

    /**
     * Sub-total for the basket.
     */
    public double subtotal;

    /**
     * Total for the basket.
     */
    public double total;

    /**
     * The computed ready time for the basket.
     */
    public String readyTime;

    @SneakyThrows
    public BasketTotals(JSONObject data) {
        basketId = data.getString("basketid");
        tax = data.getDouble("tax");
        subtotal = data.getDouble("subtotal");
        total = data.getDouble("total");
        readyTime = data.getString("readytime");
    }
}
