package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One option of a modifier category. It may nest its own categories (e.g. a sandwich's bread
 * choosing its toasting). baseCalories is a whole number; maxCalories is the API's string.
 */
public class ProductModifier {
    public long modifierId;
    public String name;
    public double cost;
    public boolean isDefault;
    public int baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public List<ProductModifierCategory> modifierCategories = new ArrayList<>();
    public List<ProductMetaData> metaDataList = new ArrayList<>();
    /** Label code to (group name to image url). */
    public Map<String, Map<String, String>> menuLabelsHash = new HashMap<>();
    public ProductModifierAvailability modifierAvailability;

    /**
     * Adds every label of menuLabels to menuLabelsHash, each group map copied.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> menuLabels) {
        if (menuLabels == null) return;
        if (menuLabelsHash == null) menuLabelsHash = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> entry : menuLabels.entrySet()) {
            menuLabelsHash.put(entry.getKey(), entry.getValue() == null ? null : new HashMap<>(entry.getValue()));
        }
    }

    /** True when the modifier nests at least one category of its own. */
    public boolean hasChildren() {
        return modifierCategories != null && !modifierCategories.isEmpty();
    }

    /** A copy whose nested categories (and their selections) are copied too. */
    ProductModifier copy() {
        ProductModifier copy = new ProductModifier();
        copy.modifierId = modifierId;
        copy.name = name;
        copy.cost = cost;
        copy.isDefault = isDefault;
        copy.baseCalories = baseCalories;
        copy.maxCalories = maxCalories;
        copy.caloriesSeparator = caloriesSeparator;
        copy.adjustsParentCalories = adjustsParentCalories;
        copy.adjustsParentPrice = adjustsParentPrice;
        if (modifierCategories != null) {
            copy.modifierCategories = new ArrayList<>();
            for (ProductModifierCategory category : modifierCategories) copy.modifierCategories.add(category.copy());
        } else {
            copy.modifierCategories = null;
        }
        copy.metaDataList = metaDataList == null ? null : new ArrayList<>(metaDataList);
        copy.menuLabelsHash = new HashMap<>();
        copy.copyMenuLabels(menuLabelsHash);
        copy.modifierAvailability = modifierAvailability;
        return copy;
    }
}
