/*
 * Concrete binding for item_no_history, whose root view is itself the empty state view, so no
 * child lookup table is needed. It keeps a dirty flag that markDirty sets before requesting a
 * rebind, executeBindings clears and hasPendingBindings reads; no values are ever written to
 * views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public class ItemNoHistoryBindingImpl extends ItemNoHistoryBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no children with ids to collect; only the root is mapped.
        sViewsWithIds = null;
    }

    public ItemNoHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root, which becomes emptyState.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private ItemNoHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateView) bindings[0]
            );
        // emptyState is the root, so clearing its tag lets setRootTag attach this binding to it in
        // place of the layout tag.
        this.emptyState.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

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
