/*
 * Binds a product row. The constructor maps six view slots from the inflated root, passes four of
 * them to the base class, and marks everything dirty. executeBindings reads viewModel to fill the
 * price-and-calories label, the product image and the name subtitle, and attaches one click
 * listener to the root layout. A click on that layout passes viewModel to
 * dataCallback.onProductSelected when a callback is set. Dirty bits in mDirtyFlags, guarded by
 * synchronizing on this, decide which of these writes a binding pass performs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

import app.model.store.Product2;
import app.order.ProductHelper;
import callback.BindingClickListener;
import product.callback.ProductCallback;

public class AddToOrderBinding extends AddToOrderBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Only the add-to-order button is found by resource ID, into slot 5 of the six-slot array that
     * mapBindings fills; slots 0 to 4 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addToOrderButton, 5);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;

    public AddToOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AddToOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters: slot 5 is the button, slots
        // 4 and 3 are text views and slot 2 is the icon. The 0 is the local field count, which
        // matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (DrabeLioButton) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Slots 0 and 1 stay private to this class: the root card and the layout that receives the
        // click listener.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The flags are set, not ORed, so any pending bits become 0x4. That value passes both checks
     * in executeBindings, so every view is rewritten.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Both fields are read at click time, so the latest viewModel and callback are used. A null
     * callback makes the click do nothing, while a null viewModel is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dataCallback != null
        boolean dataCallbackJavaLangObjectNull = false;
        // viewModel
        Product2 viewModel = this.viewModel;
        // dataCallback
        ProductCallback dataCallback = this.dataCallback;



        dataCallbackJavaLangObjectNull = (dataCallback) != (null);
        if (dataCallbackJavaLangObjectNull) {


            dataCallback.onProductSelected(viewModel);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during this pass wait for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelTextY = null;
        java.lang.String subtitleTextName = null;
        // viewModel
        Product2 viewModel = this.viewModel;



        // Mask 0x6 covers bits 0x2 and 0x4. describePriceAndCalories receives viewModel even when
        // it is null, but the name is read only from a non-null model and otherwise stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            // read ProductHelper.describePriceAndCalories(viewModel)
            labelTextY = ProductHelper.describePriceAndCalories(viewModel);
        if (viewModel != null) {
            // read viewModel.name
            subtitleTextName = viewModel.getName();
        }
        }
        // Only a full invalidation (0x4) re-attaches the listener, which never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextY);
            ProductHelper.loadProductImage(this.iconImage, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
