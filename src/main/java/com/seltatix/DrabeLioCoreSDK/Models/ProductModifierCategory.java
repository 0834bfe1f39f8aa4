package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of modifiers of a product (e.g. "Size"), with its selection limits and the modifiers
 * chosen from it so far. A modifier is selected at most once; its quantity says how many.
 */
public class ProductModifierCategory {
    public long modifierCategoryId;
    public String name;
    public boolean isMandatory;
    public List<ProductModifier> modifiers = new ArrayList<>();
    public int minSelects;
    public int maxSelects;
    public int minAggregateQuantity;
    public int maxAggregateQuantity;
    public int minChoiceQuantity;
    public int maxChoiceQuantity;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;
    public String explanationText;
    public List<ProductMetaData> metaDataList = new ArrayList<>();
    public ProductModifierAvailability modifierAvailability;

    private List<ProductModifierSelected> selectedModifiers = new ArrayList<>();

    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    /** Matched by modifier id. */
    public boolean isSelected(ProductModifier modifier) {
        return modifier != null && getSelectedModifierWithId(modifier.modifierId) != null;
    }

    /** The selection of the modifier with that id, or null. */
    public ProductModifierSelected getSelectedModifierWithId(long modifierId) {
        for (ProductModifierSelected selected : selectedModifiers) {
            if (selected.productModifier.modifierId == modifierId) return selected;
        }
        return null;
    }

    /** Mandatory, or at least one pick demanded. */
    public boolean isRequired() {
        return isMandatory || minSelects >= 1;
    }

    /** True once anything is selected here. */
    public boolean isCustomized() {
        return !selectedModifiers.isEmpty();
    }

    /**
     * A required category (mandatory, or minSelects of at least 1) needs max(minSelects, 1)
     * selections; and each selected modifier's own categories must be complete as well.
     */
    public boolean areAllRequiredModifiersSelected() {
        if (isRequired() && selectedModifiers.size() < Math.max(minSelects, 1)) return false;
        for (ProductModifierSelected selected : selectedModifiers) {
            List<ProductModifierCategory> nested = selected.productModifier.modifierCategories;
            if (nested == null) continue;
            for (ProductModifierCategory category : nested) {
                if (!category.areAllRequiredModifiersSelected()) return false;
            }
        }
        return true;
    }

    /** Sum over the selections of (cost + nested selected cost) × quantity. */
    public double getSelectedCost() {
        double cost = 0.0;
        for (ProductModifierSelected selected : selectedModifiers) {
            double unit = selected.productModifier.cost;
            List<ProductModifierCategory> nested = selected.productModifier.modifierCategories;
            if (nested != null) {
                for (ProductModifierCategory category : nested) unit += category.getSelectedCost();
            }
            cost += unit * selected.quantity;
        }
        return cost;
    }

    /**
     * This category's selections; with recursively, each followed by the selections made in its
     * modifier's categories, depth-first.
     */
    public List<ProductModifierSelected> getAllSelectedModifiers(boolean recursively) {
        List<ProductModifierSelected> result = new ArrayList<>();
        for (ProductModifierSelected selected : selectedModifiers) {
            result.add(selected);
            List<ProductModifierCategory> nested = selected.productModifier.modifierCategories;
            if (recursively && nested != null) {
                for (ProductModifierCategory category : nested) result.addAll(category.getAllSelectedModifiers(true));
            }
        }
        return result;
    }

    /**
     * Replaces the selection here, and in every nested category, by the modifiers marked
     * isDefault (quantity max(minChoiceQuantity, 1)).
     */
    public void selectDefaultModifiersTopDown() {
        selectedModifiers.clear();
        if (modifiers == null) return;
        for (ProductModifier modifier : modifiers) {
            if (modifier.isDefault) selectedModifiers.add(new ProductModifierSelected(modifier, Math.max(minChoiceQuantity, 1)));
            if (modifier.modifierCategories != null) {
                for (ProductModifierCategory category : modifier.modifierCategories) category.selectDefaultModifiersTopDown();
            }
        }
    }

    /**
     * Replaces the selection here, and in every nested category, by the basket item's choices:
     * a modifier is selected, with the choice's quantity, when a choice carries its name.
     */
    public void selectBasketModifiers(List<OrderChoice> choices) {
        selectedModifiers.clear();
        if (modifiers == null) return;
        for (ProductModifier modifier : modifiers) {
            if (choices != null) {
                for (OrderChoice choice : choices) {
                    if (choice.name != null && choice.name.equals(modifier.name)) {
                        selectedModifiers.add(new ProductModifierSelected(modifier, Math.max(choice.quantity, 1)));
                        break;
                    }
                }
            }
            if (modifier.modifierCategories != null) {
                for (ProductModifierCategory category : modifier.modifierCategories) category.selectBasketModifiers(choices);
            }
        }
    }

    /** A deep copy: the modifiers, their nested categories and the selections are copied. */
    public ProductModifierCategory copy() {
        ProductModifierCategory copy = new ProductModifierCategory();
        copy.modifierCategoryId = modifierCategoryId;
        copy.name = name;
        copy.isMandatory = isMandatory;
        copy.minSelects = minSelects;
        copy.maxSelects = maxSelects;
        copy.minAggregateQuantity = minAggregateQuantity;
        copy.maxAggregateQuantity = maxAggregateQuantity;
        copy.minChoiceQuantity = minChoiceQuantity;
        copy.maxChoiceQuantity = maxChoiceQuantity;
        copy.supportsChoiceQuantities = supportsChoiceQuantities;
        copy.choiceQuantityIncrement = choiceQuantityIncrement;
        copy.explanationText = explanationText;
        copy.metaDataList = metaDataList == null ? null : new ArrayList<>(metaDataList);
        copy.modifierAvailability = modifierAvailability;
        if (modifiers == null) {
            copy.modifiers = null;
        } else {
            copy.modifiers = new ArrayList<>();
            for (ProductModifier modifier : modifiers) copy.modifiers.add(modifier.copy());
        }
        // Selections keep their order and point at the copied modifiers.
        for (ProductModifierSelected selected : selectedModifiers) {
            int index = modifiers == null ? -1 : modifiers.indexOf(selected.productModifier);
            ProductModifier modifierCopy = index >= 0 ? copy.modifiers.get(index) : selected.productModifier.copy();
            copy.selectedModifiers.add(new ProductModifierSelected(modifierCopy, selected.quantity));
        }
        return copy;
    }
}
