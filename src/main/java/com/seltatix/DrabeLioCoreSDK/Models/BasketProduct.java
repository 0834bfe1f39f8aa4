package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One product line in a basket. basketProductId names the line in the basket, productId the menu
 * product. Parceler pairs it with BasketProduct$$Parcelable, which copies every field below.
 */
@org.parceler.Parcel
public class BasketProduct implements Serializable {
    public long basketProductId;
    public long productId;
    public String name;
    public int quantity;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public String recipientName;
    public String customData;
    /** The chosen modifiers, by name and quantity. */
    public List<OrderChoice> choices = new ArrayList<>();

    public long getProductId() { return productId; }
    public String getName() { return name; }

    /** A copy with its own choices list (the choices are shared). */
    public BasketProduct copy() {
        BasketProduct copy = new BasketProduct();
        copy.basketProductId = basketProductId;
        copy.productId = productId;
        copy.name = name;
        copy.quantity = quantity;
        copy.baseCost = baseCost;
        copy.totalCost = totalCost;
        copy.specialInstructions = specialInstructions;
        copy.recipientName = recipientName;
        copy.customData = customData;
        copy.choices = choices == null ? null : new ArrayList<>(choices);
        return copy;
    }

    /** The choice names joined with ", ". */
    public String commaSeparatedChoices() {
        List<String> parts = new ArrayList<>();
        if (choices != null) {
            for (OrderChoice choice : choices) {
                if (choice.name != null && !choice.name.isEmpty()) parts.add(choice.name);
            }
        }
        return String.join(", ", parts);
    }

    /** The choice names, then the special instructions, then the recipient name, joined with ", ". */
    public String commaSeparatedChoicesInstructionName() {
        List<String> parts = new ArrayList<>();
        String choiceText = commaSeparatedChoices();
        if (!choiceText.isEmpty()) parts.add(choiceText);
        if (specialInstructions != null && !specialInstructions.isEmpty()) parts.add(specialInstructions);
        if (recipientName != null && !recipientName.isEmpty()) parts.add(recipientName);
        return String.join(", ", parts);
    }
}
