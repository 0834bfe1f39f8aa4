/*
 * Displays one basket line: bind() looks up the line's product in MenuCache, fills name, options,
 * price and quantity, wires the quantity, edit and accessibility controls to a BasketViewListener,
 * and loads the product image with Picasso. Child views are found in onFinishInflate, so bind()
 * only works on a view inflated from layout. Without a cached product, editing is switched off as
 * well.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import basket.navigation.BasketViewListener;

import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;
import com.zipscene.mobile.sns.R;

import app.common.ProductKt;

import app.common.AppConfig;

import app.core.MenuCache;

import app.ui.AccessibilityUtils;

public class BasketProductView extends ConstraintLayout {
    BasketProduct basketProduct;
    Product product;
    TextView productNameView;
    TextView optionsView;
    TextView priceView;
    ToolkitQuantitySelectorView quantitySelector;
    ImageView productImageView;
    TextView editItemButton;
    Button editButton;
    Button removeButton;

    public BasketProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callbacks capture the basketProduct argument, not the field, so a later setBasketProduct
     * call does not change what they report.
     */
    public void bind(BasketProduct basketProduct, BasketViewListener listener, boolean isEditable) {
        this.basketProduct = basketProduct;
        // Lookup by productId; a null result takes the early-return branch below.
        product = MenuCache.getInstance().getProductsById().get(basketProduct.productId);

        productNameView.setText(basketProduct.getName());
        optionsView.setText(basketProduct.commaSeparatedChoices());

        // The total cost is formatted by AppConfig.priceFormat and then placed into the
        // productListInfoCost string resource, so the surrounding text comes from that resource.
        priceView.setText(String.format(getContext().getString(R.string.productListInfoCost), AppConfig.priceFormat.format(basketProduct.totalCost)));

        quantitySelector.setCurrentQuantity(basketProduct.quantity);
        // The selector listeners must return a value, so each reports the change and returns null.
        quantitySelector.setIncreaseQuantityListener(v -> {
            listener.onIncrement(basketProduct);
            return null;
        });

        quantitySelector.setDecreaseQuantityListener(v -> {
            listener.onDecrement(basketProduct);
            return null;
        });

        editItemButton.setOnClickListener(v -> listener.onEdit(basketProduct));

        AccessibilityUtils.setContentDescriptionFormatted(getContext(), editButton, R.string.view_info_accessibility_btn_cart_item_edit, basketProduct.getName());
        AccessibilityUtils.setContentDescriptionFormatted(getContext(), removeButton, R.string.view_info_accessibility_btn_cart_item_remove, basketProduct.getName());

        // An item whose product is missing from MenuCache shows only the placeholder image.
        if (product == null) {
            // Cancelling first stops a pending load for a previously bound product from later
            // replacing the placeholder in this reused view.
            Picasso.with(getContext()).cancelRequest(this.productImageView);
            productImageView.setImageResource(R.drawable.product_placeholder);
            // Undoes the edit listener set above, so items without a cached product cannot be
            // edited.
            editItemButton.setOnClickListener(null);
            return;
        }

        // Loads the product's large image, with product_placeholder as both placeholder and error image.
        Picasso.with(getContext())
                .load(ProductKt.largeImageUrl(product))
                .placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
                .into(this.productImageView);
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    /**
     * Only stores the value; the shown views keep their content until bind() runs again.
     */
    public void setBasketProduct(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Like setBasketProduct, this does not refresh the image or text.
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children exist; bind() depends on these lookups.
        productNameView = findViewById(R.id.basket_item_view_product_name);
        optionsView = findViewById(R.id.basket_item_view_options);
        priceView = findViewById(R.id.basket_item_view_price);
        quantitySelector = findViewById(R.id.basket_quantity_selector);
        productImageView = findViewById(R.id.basket_item_view_image);
        editItemButton = findViewById(R.id.basket_item_edit_item_button);
    }
}
