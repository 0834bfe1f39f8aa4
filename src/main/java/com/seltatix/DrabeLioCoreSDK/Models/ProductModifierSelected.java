package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * One chosen modifier of a category and how many of it. The nested choices stay in the
 * modifier's own categories.
 */
public class ProductModifierSelected {
    public ProductModifier productModifier;
    public int quantity;

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }
}
