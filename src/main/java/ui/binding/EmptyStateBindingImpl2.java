/*
 * Data-binding class for a layout whose single bound view, an EmptyStateView, is handed to the
 * superclass. It has no variables and watches no fields, so a rebind only clears its dirty flag
 * and never writes to the view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBindingImpl2 extends RowNoOrderBinding  {

    private static final SparseIntArray sViewsWithIds = null;

    public EmptyStateBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id table, mapBindings returns an array whose element 0 is the
        // EmptyStateView passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private EmptyStateBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateView) bindings[0]
            );
        this.emptyStateView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings returns true until the first executeBindings
        // clears it.
        invalidateAll();
    }
    /**
     * 0x1 is the only bit used, and executeBindings() clears it without applying anything to the view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1: full rebind pending
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }
}
