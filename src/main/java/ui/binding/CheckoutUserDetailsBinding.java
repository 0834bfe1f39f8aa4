/*
 * Connects a checkout details form to a CheckoutCallbacks view model through the data binding
 * framework. The constructor maps 22 views from the root into the superclass fields, builds two
 * click listeners and marks the binding dirty. setViewModel and markDirty record dirty bits under
 * the instance lock and request a rebind. executeBindings later takes and clears those bits and,
 * when bit 0x2 is present, attaches the listeners to the two buttons. A click goes through
 * _internalCallbackOnClick, which reads the current view model at click time and calls onCancel or
 * onConfirm on it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.apps.stock.views.order.checkout.CheckoutCallbacks;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.TextDividerView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import callback.BindingClickListener;

public class CheckoutUserDetailsBinding extends CheckoutFormBinding implements BindingClickListener.ClickCallback {
    /**
     * Maps layout IDs to slots 3 through 21 of the bindings array; slots 0 to 2 have no entry
     * here.
     */
    private static final SparseIntArray viewIndexMap;

    private final View.OnClickListener callbackListener2;

    private final View.OnClickListener callbackListener1;

    /**
     * Bit set of pending work: setViewModel sets 0x1 and markDirty sets 0x2. It starts at -1, with
     * all bits set, but the markDirty call in the constructor replaces that with 0x2.
     */
    private long pendingDirtyFlags = -1L;


    @Override
    public void setViewModel(CheckoutCallbacks viewModel) {
        // The field is written before the lock is taken. The dirty bit is ORed in, so a 0x2 that
        // is still pending survives.
        this.mViewModel = viewModel;
        synchronized (this) {
            pendingDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, then asks the framework to schedule
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped and only 0x2 remains.
            pendingDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        // 1 leads to onCancel and 2 leads to onConfirm; any other id does nothing. The constructor
        // creates the two listeners with exactly these numbers.
        switch (sourceId) {
            case 1: {
                // The view model is read at click time, so a listener attached earlier uses
                // whichever model was set last. With no model set, the click is ignored.
                CheckoutCallbacks viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onCancel();
                }
                break;
            }
            case 2: {
                CheckoutCallbacks viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock. A setter that runs during
            // binding therefore sets fresh bits and causes another pass, and its change is not
            // lost.
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0;
        }
        // flag 0x2 is set by markDirty()
        if ((dirtyFlags & 0x2) != 0) {
            // Example: after construction the bits are 0x2, so the first pass attaches listener 2
            // (onConfirm) to firstButton and listener 1 (onCancel) to secondButton. A pass with
            // only 0x1 pending attaches nothing.
            this.firstButton.setOnClickListener(this.callbackListener2);
            this.secondButton.setOnClickListener(this.callbackListener1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including bits that executeBindings does not act
            // on.
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CheckoutUserDetailsBinding(DataBindingComponent component, View root) {
        // 22 is the size of the bindings array, one slot for each index 0 through 21 read by the
        // private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, viewIndexMap));
    }

    private CheckoutUserDetailsBinding(DataBindingComponent component,
                                       View root, Object[] bindings) {
        // The slot order must match viewIndexMap. For example, slot 21 is
        // checkoutBuildingInstructionsEditText, cast here to ToolkitInputEditText.
        super(component, root,
                0,
                (ToolkitInputEditText) bindings[21],
                (TextView) bindings[19],
                (ToolkitTextInputLayout) bindings[20],
                (ToolkitInputEditText) bindings[18],
                (TextView) bindings[16],
                (ToolkitTextInputLayout) bindings[17],
                (ToolkitInputEditText) bindings[12],
                (TextView) bindings[10],
                (ToolkitTextInputLayout) bindings[11],
                (ToolkitInputEditText) bindings[6],
                (TextView) bindings[4],
                (ToolkitTextInputLayout) bindings[5],
                (TextDividerView) bindings[3],
                (ToolkitInputEditText) bindings[9],
                (TextView) bindings[7],
                (ToolkitTextInputLayout) bindings[8],
                (DrabeLioButton) bindings[2],
                (ToolkitInputEditText) bindings[15],
                (TextView) bindings[13],
                (ToolkitTextInputLayout) bindings[14],
                (DrabeLioButton) bindings[1],
                (LinearLayout) bindings[0]

        );
        // Clears the tags on the two buttons and their container once the mapping step has run.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.buttonContainer.setTag(null);
        // Tags root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        callbackListener2 = new BindingClickListener(this, 2);
        callbackListener1 = new BindingClickListener(this, 1);
        markDirty();
    }

    static {
        SparseIntArray viewsWithIds =
                new SparseIntArray();
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.guestTextDivider, 3);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.firstNameLabel, 4);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.firstNameLayout, 5);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.firstName, 6);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.lastNameLabel, 7);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.lastNameLayout, 8);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.lastName, 9);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.emailAddressLabel, 10);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.emailAddressLayout, 11);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.emailAddress, 12);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.phoneNumberLabel, 13);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.phoneNumberLayout, 14);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.phoneNumber, 15);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.checkoutUserSpecialInstructionsLabel, 16);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.checkout_user_special_instructions_layout, 17);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.checkoutUserSpecialInstructionsEditText, 18);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.checkoutUserBuildingInstructionsLabel, 19);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.checkout_user_building_instructions_layout, 20);
        viewsWithIds.put(com.zipscene.mobile.sns.R.id.checkoutBuildingInstructionsEditText, 21);
        viewIndexMap = viewsWithIds;
    }

    @Override
    public void invalidateAll() {
        // Same as markDirty: it resets the bits to 0x2 and requests a rebind.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the state
        // unchanged. A value of the wrong type fails the cast with ClassCastException.
        if (app.ui.BR.viewModel == variableId) {
            setViewModel((CheckoutCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
