/*
 * A data binding base for the add-to-order card that keeps its four views and two bound variables,
 * a Product2 and a ProductCallback. Layout code sets the variables by BR id through setVariable.
 * Setting the product both notifies observers and marks every expression dirty, while setting the
 * callback only notifies.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import app.model.store.Product2;
import app.ui.BR;
import product.callback.ProductCallback;

/**
 * Base binding of the add-to-order product card: the button, the price and calories label, the
 * product image and the product name, with the product and the callback a tap reports to.
 */
public abstract class AddToOrderBindingBase extends ViewDataBinding {
    @NonNull
    public final DrabeLioButton addToOrderButton;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Nullable
    protected Product2 viewModel;

    @Nullable
    protected ProductCallback dataCallback;

    protected AddToOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            DrabeLioButton addToOrderButton, AppCompatTextView labelText,
            AppCompatImageView iconImage, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToOrderButton = addToOrderButton;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Nullable
    public Product2 getViewModel() {
        return viewModel;
    }

    /** Stores the product and rebinds the card. */
    public void setViewModel(@Nullable Product2 viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        // invalidateAll marks every binding expression dirty and requests a rebind, so all views
        // are evaluated again against the new product, including a null one.
        invalidateAll();
    }

    @Nullable
    public ProductCallback getDataCallback() {
        return dataCallback;
    }

    public void setDataCallback(@Nullable ProductCallback dataCallback) {
        this.dataCallback = dataCallback;
        notifyPropertyChanged(BR.dataCallback);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the two known ids, and any other id returns false so the caller
        // knows the variable was not taken. A value of the wrong type throws ClassCastException at
        // the cast, while null reaches the setter.
        if (BR.viewModel == variableId) {
            setViewModel((Product2) variable);
        } else if (BR.dataCallback == variableId) {
            setDataCallback((ProductCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
