/*
 * Checks three sets of ProductModifierCategory rules: when a category is complete, when it needs a
 * choice, and how selected modifiers add up cost, calories and names. It also checks
 * ProductConfigurator's quantity limits. Two builders make the categories and modifiers, and picks
 * go straight into selectedModifiers, so no configurator logic stands between a pick and the rule
 * being checked.
 */
package app.common

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.order.product.ProductConfigurator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The selection rules a product's configuration rests on (jobs 26 and 27). */
class ModifierRulesTest {

    /**
     * The id is the name's hash, so modifiers named alike would share an id; the id lookup below
     * uses distinct names.
     */
    private fun modifier(name: String, cost: Double = 0.0, calories: Int = 0, vararg nested: ProductModifierCategory) =
        ProductModifier().apply {
            this.name = name; this.cost = cost; baseCalories = calories
            modifierId = name.hashCode().toLong(); modifierCategories = nested.toMutableList()
        }

    /**
     * Sets the minimum and maximum picks, the mandatory flag and the options; picks are added
     * later to its selectedModifiers.
     */
    private fun category(min: Int, max: Int, mandatory: Boolean, vararg modifiers: ProductModifier) =
        ProductModifierCategory().apply {
            minSelects = min; maxSelects = max; isMandatory = mandatory; this.modifiers = modifiers.toMutableList()
        }

    @Test
    fun aCategoryIsCompleteOnlyWithItsMinimumPicksAndCompleteNestedChoices() {
        val sauces = category(2, 3, false, modifier("Ketchup"), modifier("Mustard"), modifier("Mayo"))
        sauces.selectedModifiers.add(ProductModifierSelected(sauces.modifiers[0], 1))
        assertFalse(sauces.areAllRequiredModifiersSelected()) // 1 of at least 2
        sauces.selectedModifiers.add(ProductModifierSelected(sauces.modifiers[1], 1))
        assertTrue(sauces.areAllRequiredModifiersSelected())

        assertTrue(category(0, 4, false, modifier("Bacon")).areAllRequiredModifiersSelected()) // optional, nothing picked
        assertFalse(category(0, 1, true, modifier("Single")).areAllRequiredModifiersSelected()) // mandatory, min 0: one pick

        val cheeseType = category(1, 1, true, modifier("Cheddar"), modifier("Swiss"))
        // Cheese carries a required one-of-two nested category, so picking Cheese alone leaves
        // toppings incomplete even though toppings needs nothing itself.
        val toppings = category(0, 4, false, modifier("Cheese", 0.0, 0, cheeseType))
        toppings.selectedModifiers.add(ProductModifierSelected(toppings.modifiers[0], 1))
        assertFalse(toppings.areAllRequiredModifiersSelected()) // its nested required category is empty
    }

    @Test
    fun requiredLabelAndChooseOneFollowMinMaxAndMandatory() {
        val twoWay = category(0, 1, false, modifier("A"), modifier("B"))
        // Two options with at most one pick make a choice, so requiresSelection holds; isRequired
        // is false here with a minimum of 0 and true below with 1.
        assertTrue(twoWay.requiresSelection())
        assertFalse(twoWay.isRequired())
        // One option and no mandatory flag leaves nothing to choose between.
        assertFalse(category(0, 1, false, modifier("A")).requiresSelection())
        assertTrue(category(0, 4, true, modifier("A"), modifier("B")).requiresSelection())
        assertTrue(category(1, 3, false, modifier("A")).isRequired())
    }

    @Test
    fun nestedPicksAddToTheirParentBeforeTheQuantityMultiplies() {
        val extra = category(0, 2, false, modifier("Extra shot", cost = 0.75, calories = 50))
        val latte = modifier("Latte", 3.0, 100, extra)
        extra.selectedModifiers.add(ProductModifierSelected(extra.modifiers[0], 1))
        val drinks = category(1, 1, true, latte)
        drinks.selectedModifiers.add(ProductModifierSelected(latte, 2))

        assertEquals(300, drinks.selectedModifiers[0].getTotalCalories()) // (100 + 50) x 2
        assertEquals(7.5, drinks.getSelectedCost(), 0.001) // (3.00 + 0.75) x 2
        // Names come parent first, then the nested pick beneath it.
        assertEquals(listOf("Latte", "Extra shot"), listOf(drinks).selectedModifierNames())
        // The lookup descends into the Latte's nested categories to find the one holding the extra
        // shot.
        assertEquals(extra, listOf(drinks).findCategoryWithModifierId(extra.modifiers[0].modifierId))
    }

    @Test
    fun quantityStaysWithinTheProductsLimits() {
        // Quantity starts at 1: one increment reaches the maximum of 2, and the next returns false
        // and leaves the value unchanged.
        val configurator = ProductConfigurator()
        configurator.product.maximumQuantity = 2
        assertTrue(configurator.incrementQuantity())
        assertFalse(configurator.incrementQuantity())
        assertEquals(2, configurator.quantity)
        assertTrue(configurator.decrementQuantity())
        assertFalse(configurator.decrementQuantity()) // minimum 1
        assertEquals(1, configurator.quantity)
    }
}
