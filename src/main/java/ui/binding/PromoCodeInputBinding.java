/*
 * Binds the apply button and the coupon input field of the promo code layout. Unlike the layout
 * roots in the other binding classes, the root here is whatever view was passed to bind. inflate
 * adds the layout's content directly into the given parent and then binds that parent. getRoot
 * then returns the parent container rather than a view created by inflation. Each lookup in bind
 * fails fast, naming the first missing ID in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the promo code input layout.
 */
public final class PromoCodeInputBinding implements ViewBinding {
    /**
     * Typed as plain View because bind receives the parent container from inflate, which can be
     * any ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final DrabeLioButton applyCouponButton;

    @NonNull
    public final ToolkitTextInputLayout couponCodeLayout;

    @NonNull
    public final ToolkitInputEditText couponCodeInput;

    private PromoCodeInputBinding(
            @NonNull View rootView,
            @NonNull DrabeLioButton applyCouponButton,
            @NonNull ToolkitTextInputLayout couponCodeLayout,
            @NonNull ToolkitInputEditText couponCodeInput) {
        this.rootView = rootView;
        this.applyCouponButton = applyCouponButton;
        this.couponCodeLayout = couponCodeLayout;
        this.couponCodeInput = couponCodeInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoCodeInputBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the ID of the view that was not found. For example, if
        // applyCouponBtn exists but inputCouponCode does not, the message names inputCouponCode.
        missingId:
        {
            id = R.id.applyCouponBtn;
            DrabeLioButton applyCouponButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, R.id.applyCouponBtn);
            if (applyCouponButton == null) {
                break missingId;
            }

            id = R.id.inputCouponCode;
            ToolkitTextInputLayout couponCodeLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputCouponCode);
            if (couponCodeLayout == null) {
                break missingId;
            }

            id = R.id.inputCouponCodeText;
            ToolkitInputEditText couponCodeInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, R.id.inputCouponCodeText);
            if (couponCodeInput == null) {
                break missingId;
            }

            // rootView is not cast, so any view type is accepted as the root.
            return new PromoCodeInputBinding(rootView, applyCouponButton, couponCodeLayout, couponCodeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PromoCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", because the layout's views
        // are inflated straight into it and bind searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated content to parent.
        // bind then searches parent, so the three views must be reachable under it.
        inflater.inflate(R.layout.promocode_input_view_layout, parent);
        return bind(parent);
    }
}
