/*
 * Reads a basket-transfer JSON reply into a BasketData and a string array of items that were not
 * transferred, then builds the SDK BasketTransfer from them, passing the caller's Basket on to
 * BasketData.toBasket.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasketTransferData {

    public BasketData basket;
    public String[] itemsNotTransferred;

    @SneakyThrows
    public BasketTransferData(JSONObject data) {
        basket = new BasketData(data.getJSONObject("basket"));

        // isNull is true for both an absent key and a JSON null, and either way
        // itemsNotTransferred stays null rather than becoming an empty array.
        if (!data.isNull("itemsnottransferred")) {
            JSONArray items = data.getJSONArray("itemsnottransferred");
            itemsNotTransferred = new String[items.length()];

            for (int i = 0; i < items.length(); i++) {
                itemsNotTransferred[i] = items.getString(i);
            }
        }
    }

    public BasketTransfer toBasketTransfer(Basket basket) {
        BasketTransfer transfer = new BasketTransfer();

        transfer.basket = this.basket.toBasket(basket);
        transfer.itemsNotTransferred = itemsNotTransferred;
        return transfer;
    }
}
