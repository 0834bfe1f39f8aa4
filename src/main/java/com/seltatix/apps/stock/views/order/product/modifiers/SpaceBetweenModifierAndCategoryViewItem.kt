package com.seltatix.apps.stock.views.order.product.modifiers

/**
 * A blank gap row between a category's last modifier and the next category header; it carries no
 * data.
 */
object SpaceBetweenModifierAndCategoryViewItem : ProductDetailsViewItem()
