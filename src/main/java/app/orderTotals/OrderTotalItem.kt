/*
 * Models one order summary line as a signed amount and a colour resource, labelled by either a
 * string resource or a literal string. Because the hierarchy is sealed, the adapter's when covers
 * both label kinds. Both subclasses default to the black colour.
 */
package app.orderTotals

import com.zipscene.mobile.sns.R

sealed class OrderTotalItem(
    open val value: Double,
    open val colorResId: Int,
) {
    data class WithResourceName(
        override val value: Double,
        val resId: Int,
        override val colorResId: Int = R.color.primary_black_color,
    ) : OrderTotalItem(
            value,
            colorResId,
        )

    data class WithStringName(
        override val value: Double,
        val name: String,
        override val colorResId: Int = R.color.primary_black_color,
    ) : OrderTotalItem(
            value,
            colorResId,
        )
}
