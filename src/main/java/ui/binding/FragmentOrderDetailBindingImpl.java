/*
 * Concrete binding for fragment_order_detail. It maps twenty views into slots, passes them to the
 * base class, and wires three click listeners that forward to the OrderDetailCallbacks listener.
 * mDirtyFlags is guarded by synchronized(this): invalidateAll and setListener set bits and request
 * a rebind, and executeBindings takes and clears them. The click listeners are attached on a full
 * rebind, while mListener is read on every click, so replacing the listener needs no reattachment.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment;
import com.zipscene.mobile.sns.R;

import callback.BindingClickListener;
import callback.BindingClickListener.ClickCallback;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding implements ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are absent from this table: they are the root ScrollView, closeIcon,
        // changeLocationButton and phoneBtn, the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.curbsideHeader, 4);
        sViewsWithIds.put(R.id.locationIcon, 5);
        sViewsWithIds.put(R.id.orderTitle, 6);
        sViewsWithIds.put(R.id.viewTitleSeparator, 7);
        sViewsWithIds.put(R.id.orderStatus, 8);
        sViewsWithIds.put(R.id.orderSubtitle, 9);
        sViewsWithIds.put(R.id.guidelinePhoneTop, 10);
        sViewsWithIds.put(R.id.textDriverName, 11);
        sViewsWithIds.put(R.id.phoneIcon, 12);
        sViewsWithIds.put(R.id.horizontalDivider1, 13);
        sViewsWithIds.put(R.id.productsRecycler, 14);
        sViewsWithIds.put(R.id.horizontalDivider2, 15);
        sViewsWithIds.put(R.id.orderTotal, 16);
        sViewsWithIds.put(R.id.recentOrderMainCta, 17);
        sViewsWithIds.put(R.id.recentOrderSecondaryCta, 18);
        // Slot 19 feeds buttonCancelOrder, whose layout id is buttonCancelOrder; it gets no click
        // listener here.
        sViewsWithIds.put(R.id.buttonCancelOrder, 19);
    }
    @NonNull
    private final ScrollView rootScrollView;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, so every index used below fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 2 becomes
        // changeLocationButton, slot 19 buttonCancelOrder, slot 1 closeIcon and slot 3 phoneBtn.
        super(bindingComponent, root, 0
            , (com.seltatix.toolkit.views.ToolkitUnderlinedTextView) bindings[2]
            , (com.seltatix.toolkit.views.ToolkitUnderlinedTextView) bindings[19]
            , (com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderHeaderView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.seltatix.apps.stock.views.order.total.OrderTotalView) bindings[16]
            , (com.seltatix.toolkit.views.ToolkitUnderlinedTextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[17]
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.changeLocationButton.setTag(null);
        this.closeIcon.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.phoneBtn.setTag(null);
        setRootTag(root);
        // These numbers are the sourceId values in _internalCallbackOnClick: 1 close, 2 change location, 3
        // curbside change. executeBindings() attaches these fields when 0x2 is set, so they must be assigned
        // before a rebind.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 from setListener is dropped, which changes
                // nothing because executeBindings never acts on 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; a value of the wrong type under id 2 throws
        // ClassCastException, and any other id returns false without storing anything.
        if (2 == variableId) {
            setListener((OrderDetailFragment.OrderDetailCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void setListener(@Nullable OrderDetailFragment.OrderDetailCallbacks Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings does nothing for it, so the attached click
            // listeners stay in place and read the new mListener when clicked.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the property id of the listener variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock before the views are touched.
            // Example: if setListener runs after construction with no rebind in between, the flags
            // are 0x3; this pass takes 0x3 and leaves 0, and since 0x3 & 0x2 is nonzero it
            // attaches all three listeners. A later setListener alone yields 0x1, which skips the
            // block.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // sourceId 2 on changeLocationButton calls onDirectionsClick, 1 on closeIcon calls
            // onFavoriteToggle, and 3 on phoneBtn calls onCallClick; buttonCancelOrder and the
            // other views get no listener here.
            this.changeLocationButton.setOnClickListener(mCallback2);
            this.closeIcon.setOnClickListener(mCallback1);
            this.phoneBtn.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                boolean listenerJavaLangObjectNull = false;
                // mListener is read once into a local so the null check and the call use the same
                // reference; with a null listener the click does nothing. Cases 2 and 3 follow the
                // same pattern.
                OrderDetailFragment.OrderDetailCallbacks listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onFavoriteToggle();
                }
                break;
            }
            case 2: {
                boolean listenerJavaLangObjectNull = false;
                OrderDetailFragment.OrderDetailCallbacks listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onDirectionsClick();
                }
                break;
            }
            case 3: {
                boolean listenerJavaLangObjectNull = false;
                OrderDetailFragment.OrderDetailCallbacks listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCallClick();
                }
                break;
            }
        }
    }
    // 0x1: listener changed, 0x2: full rebind pending
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
