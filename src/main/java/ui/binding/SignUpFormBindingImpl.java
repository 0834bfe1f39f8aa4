/*
 * Implements SignUpFormBinding for a layout with no bound variables or expressions. The public
 * constructor maps the inflated tree into a 20-slot array using sViewsWithIds and passes the typed
 * slots to the superclass. The remaining methods only track whether a rebind is pending: markDirty
 * sets the flag, and executeBindings clears it without writing to any view. Both change the flag
 * under the instance lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zipscene.mobile.sns.R;

public class SignUpFormBindingImpl extends SignUpFormBinding {

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the entries use
     * 1 to 19 and the array needs 20 slots. For example, R.id.birthday maps to 15, and
     * bindings[15] becomes the birthday field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView15, 1);
        sViewsWithIds.put(R.id.textView17, 2);
        sViewsWithIds.put(R.id.inputLayerContainer, 3);
        sViewsWithIds.put(R.id.passwordLayout, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.passwordConfirmPasswordLayout, 6);
        sViewsWithIds.put(R.id.confirmPassword, 7);
        sViewsWithIds.put(R.id.joinFanClubCheckbox, 8);
        sViewsWithIds.put(R.id.fanClubExtraFiledsLayout, 9);
        sViewsWithIds.put(R.id.zipCodeLayout, 10);
        sViewsWithIds.put(R.id.zipCode, 11);
        sViewsWithIds.put(R.id.favoriteStoreContainer, 12);
        sViewsWithIds.put(R.id.birthdayContainer, 13);
        sViewsWithIds.put(R.id.birthdayLayout, 14);
        sViewsWithIds.put(R.id.birthday, 15);
        sViewsWithIds.put(R.id.checkoutReceiveSmsCheckbox, 16);
        sViewsWithIds.put(R.id.checkoutReceiveEmailCheckbox, 17);
        sViewsWithIds.put(R.id.checkoutTermsAndConditionsCheckbox, 18);
        sViewsWithIds.put(R.id.createAccount, 19);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;

    public SignUpFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count, the null means no included layouts, and sViewsWithIds tells
        // mapBindings which slot each found view goes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private SignUpFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each argument picks its
        // slot by index, so the index must match sViewsWithIds: birthday is slot 15, and the email
        // and SMS checkboxes are slots 17 and 16.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[14]
            , (com.seltatix.drabelio.android.common.views.DrabeLioCheckBox) bindings[17]
            , (com.seltatix.drabelio.android.common.views.DrabeLioCheckBox) bindings[16]
            , (com.seltatix.drabelio.android.common.views.DrabeLioCheckBox) bindings[18]
            , (com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (com.seltatix.toolkit.views.FavoriteStoreSelectionView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.seltatix.drabelio.android.common.views.DrabeLioCheckBox) bindings[8]
            , (com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[5]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[6]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[11]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[10]
            );
        // Slot 0 holds the root, which must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
        markDirty();
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind after the lock is released,
     * which schedules executeBindings to run later.
     */
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that markDirty and executeBindings write under, so a clear made on one
        // thread is seen by hasPendingBindings() on another.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
