/*
 * Reads one ordered product from JSON, with its quantity, cost, instructions and chosen modifiers,
 * and converts it and each OrderChoiceData into the SDK's OrderProduct and OrderChoice.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;
import rx.Observable;

public class OrderProductData {

    /**
     * The name of this product.
     */
    public String name;

    /**
     * The number of this item ordered.
     */
    public int quantity;

    /**
     * The total cost of this item and selections.
     */
    public double totalCost;

    /**
     * Any special instructions provided for this item.
     */
    public String specialInstructions;

    /**
     * The choices made for this product.
     */
    public OrderChoiceData[] choices;

    /**
     * name, quantity and specialinstructions are required and throw when absent. totalcost is read
     * only if the key exists, and otherwise totalCost stays 0.0.
     */
    @SneakyThrows
    public OrderProductData(JSONObject data) {
        name = data.getString("name");
        quantity = data.getInt("quantity");

        if (data.has("totalcost")) {
            totalCost = data.getDouble("totalcost");
        }

        specialInstructions = data.getString("specialinstructions");

        // An absent or null choices key leaves choices null rather than an empty array.
        if (!data.isNull("choices")) {
            JSONArray modifiers = data.getJSONArray("choices");
            choices = new OrderChoiceData[modifiers.length()];

            for (int i = 0; i < modifiers.length(); i++) {
                choices[i] = new OrderChoiceData(modifiers.getJSONObject(i));
            }
        }
    }

    public OrderProduct toOrderProduct() {
        OrderProduct product = new OrderProduct();
        product.setName(name);
        product.quantity = quantity;
        product.totalCost = totalCost;
        product.specialInstructions = specialInstructions;

        OrderChoiceData[] c = choices;

        // With no choices, product.choices is left as OrderProduct sets it. Otherwise each choice
        // is converted in order and toList delivers exactly one list, which firstOrDefault
        // returns, so two choices give a two-element list.
        if (c != null) {
            product.choices =
                    Observable.from(c)
                            .map(new Func1<OrderChoiceData, OrderChoice>() {
                                @Override
                                public OrderChoice call(OrderChoiceData data) {
                                    return data.toOrderChoice();
                                }
                            })
                            .toList()
                            .toBlocking()
                            .firstOrDefault(new ArrayList<OrderChoice>());
        }

        return product;
    }
}
