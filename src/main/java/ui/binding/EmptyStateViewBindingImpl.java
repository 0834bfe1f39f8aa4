package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EmptyStateViewBindingImpl extends StartNewOrderBinding {
    @Nullable
    private static final SparseIntArray sIncludedViews = null;
    /**
     * Starts at -1, so hasPendingBindings reports pending changes even before the first invalidateAll.
     */
    private long mDirtyFlags = -1;

    public EmptyStateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent component,
            @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, sIncludedViews));
    }

    /**
     * The flag is set under the lock, and requestRebind runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True whenever any flag bit is set. Only executeBindings resets the flags to zero.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private EmptyStateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seltatix.toolkit.views.EmptyStateView) bindings[0]
        );
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, whatever field or object is passed.
        return false;
    }
}
