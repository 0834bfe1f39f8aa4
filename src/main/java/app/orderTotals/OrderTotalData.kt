/*
 * Holds the lines and the final total for an order summary, built either from a live basket or
 * from a past order. fromBasket takes its lines from buildTotalLines and picks the total by the
 * tip flag. fromRecentOrder builds lines in a fixed order: subtotal, fees, delivery, tip, tax,
 * rewards. It then drops the lines whose value is zero.
 */
package app.orderTotals

import app.common.buildTotalLines
import app.common.grandTotalWithTip
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.zipscene.mobile.sns.R

data class OrderTotalData(
    val orderTotals: List<OrderTotalItem>,
    val total: Double,
) {
    companion object {
        fun fromBasket(
            basket: Basket,
            tipIncludedInTotal: Boolean,
        ) = OrderTotalData(
            basket.buildTotalLines(),
            if (tipIncludedInTotal) {
                basket.total
            } else {
                basket.grandTotalWithTip()
            },
        )

        fun fromRecentOrder(recentOrder: RecentOrder): OrderTotalData {
            // The total is taken as the order reports it and is not recomputed from the lines.
            val total = recentOrder.total
            val orderTotals = mutableListOf<OrderTotalItem>()

            // Subtotal
            orderTotals.add(
                OrderTotalItem.WithResourceName(
                    recentOrder.subtotal,
                    R.string.order_total_subtotal,
                ),
            )

            // Order Fees
            orderTotals.addAll(
                recentOrder.orderFees?.map { orderFee ->
                    OrderTotalItem.WithStringName(
                        orderFee.amount,
                        orderFee.description,
                    )
                } ?: emptyList(),
            )

            // Delivery Fee
            if (recentOrder.customerHandOffCharge > 0.0) {
                // Only a positive hand-off charge adds a delivery line. A zero or negative charge
                // adds none.
                orderTotals.add(
                    (
                        OrderTotalItem.WithResourceName(
                            recentOrder.customerHandOffCharge,
                            R.string.order_delivery_fee_title,
                        )
                    ),
                )
            }

            // The discount is negated so rewards appear as a negative line in their own colour.
            // For example, a discount of 3.0 becomes -3.0, which the adapter shows through the
            // negative format. Tip and tax keep the default colour.
            val additionalCosts =
                listOf(
                    OrderTotalItem.WithResourceName(recentOrder.tip, R.string.order_total_tip),
                    OrderTotalItem.WithResourceName(recentOrder.taxes, R.string.order_total_tax),
                    OrderTotalItem.WithResourceName(
                        -recentOrder.discount,
                        R.string.order_total_my_rewards,
                        R.color.order_total_discount_price,
                    ),
                )

            orderTotals.addAll(
                additionalCosts,
            )

            return OrderTotalData(
                orderTotals.filter {
                    it.value != 0.0
                },
                total,
            )
        }
    }
}
