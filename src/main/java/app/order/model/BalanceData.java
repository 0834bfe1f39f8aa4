package app.order.model;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class BalanceData {

    /**
     * The balance on the associated account.
     */
    public double balance;

    /**
     * A message to display.
     */
    public String message;

    /**
     * If 'true', then the balance is valid for this account.
     */
    public boolean success;

    @SneakyThrows
    public BalanceData(JSONObject data) {
        balance = data.getDouble("balance");
        message = data.getString("message");
        success = data.getBoolean("success");
    }
}
