package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * A product's preset for one modifier: a modifier whose lowercased name contains modifierName
 * matches it; modifierToAffect and val name what the preset sets (e.g. "size" to "large").
 */
public class ProductModifierDefault implements Serializable {
    public String modifierName;
    public String modifierToAffect;
    public String val;

    public ProductModifierDefault(String modifierName, String modifierToAffect, String val) {
        this.modifierName = modifierName;
        this.modifierToAffect = modifierToAffect;
        this.val = val;
    }
}
