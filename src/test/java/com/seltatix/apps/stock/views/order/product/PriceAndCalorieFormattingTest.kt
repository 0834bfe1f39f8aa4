package com.seltatix.apps.stock.views.order.product

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.calorieRange
import app.common.costText
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.zipscene.mobile.sns.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The price and calorie texts of a product and its modifiers (job 26). The modifier cost and
 * calorie strings hold no placeholder yet, so the cases check which text each value gets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceAndCalorieFormattingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val res = context.resources

    @Test
    fun modifierCostTextFollowsSignAndBeforeDiscount() {
        assertEquals("", 0.0004.formatCostText(res)) // within 0.001 of zero: no cost shown
        assertEquals("+$1.50", 1.5.formatCostText(res))
        assertEquals("$-1.50", (-1.5).formatCostText(res))
        assertEquals("$-1.50", (-1.5).formatCostText(res, beforeDiscountCost = true))
    }

    @Test
    fun modifierCaloriesTextFollowsSign() {
        assertEquals("", 0.formatCalories(context))
        assertEquals("+120 Cal", 120.formatCalories(context))
        assertEquals("-120 Cal", (-120).formatCalories(context))
    }

    @Test
    fun productHeaderShowsItsCaloriesRangeAndPrice() {
        val burger = Product().apply { baseCalories = "650"; maxCalories = "1240"; cost = 8.49 }
        assertEquals("650-1240", burger.calorieRange(context))
        assertEquals("320", Product().apply { baseCalories = "320" }.calorieRange(context))
        assertEquals("$8.49", burger.costText(context))
        assertEquals("$3.50", Product().apply { cost = 3.5 }.costText(context))
    }
}
