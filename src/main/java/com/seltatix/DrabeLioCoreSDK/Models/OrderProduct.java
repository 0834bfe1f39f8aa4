/*
 * Represents one ordered product line with value equality, so lists of lines can be compared or
 * deduplicated through sets. productId takes no part in equals or hashCode, so lines for different
 * products with the same visible details count as equal.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One product line of a placed or favourite order. Equal when name, quantity, cost, instructions
 * and choices are equal (the migration drops duplicates by it).
 */
public class OrderProduct implements Serializable {
    private String name;
    public long productId;
    public int quantity;
    public double totalCost;
    public String specialInstructions;
    public List<OrderChoice> choices = new ArrayList<>();

    public OrderProduct() {
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller's later edits show here and in
     * equals. Passing null replaces the empty default with null.
     */
    public OrderProduct(String name, int quantity, double totalCost, String specialInstructions, List<OrderChoice> choices) {
        this.name = name;
        this.quantity = quantity;
        this.totalCost = totalCost;
        this.specialInstructions = specialInstructions;
        this.choices = choices;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /**
     * The choice names, then the special instructions, joined with ", ".
     */
    public String commaSeparatedChoicesAndInstructions() {
        List<String> parts = new ArrayList<>();
        if (choices != null) {
            for (OrderChoice choice : choices) {
                // Skips null and empty names. For example, choices "Cheese", "" and "Bacon" with
                // instructions "No onion" give "Cheese, Bacon, No onion".
                if (choice.name != null && !choice.name.isEmpty()) parts.add(choice.name);
            }
        }
        if (specialInstructions != null && !specialInstructions.isEmpty()) parts.add(specialInstructions);
        return String.join(", ", parts);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderProduct)) return false;
        OrderProduct that = (OrderProduct) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode. choices are compared by List.equals, so order matters
        // and each pair is matched by OrderChoice's name and quantity.
        return quantity == that.quantity && Double.compare(that.totalCost, totalCost) == 0
                && Objects.equals(name, that.name) && Objects.equals(specialInstructions, that.specialInstructions)
                && Objects.equals(choices, that.choices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, quantity, totalCost, specialInstructions, choices);
    }
}
