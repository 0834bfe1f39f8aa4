/*
 * Data binding for a reward detail view. It maps a frame layout root and four child views into
 * slots, hands the children to its base class, and tracks pending work with one dirty flag.
 * Construction tags the root and calls invalidateAll, which sets the flag and requests a rebind.
 * executeBindings later clears the flag, and hasPendingBindings reports whether it is still set.
 */
package ui.binding;

import android.view.View;

import com.zipscene.mobile.sns.R;

public class RewardDetailBinding extends BaseRewardDetailBinding  {

    /**
     * Maps each view id to its index in the array that mapBindings fills. Slot 0 is not listed
     * here, and the constructor reads it as the root FrameLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewardDetailContainer, 1);
        sViewsWithIds.put(R.id.rewardImage, 2);
        sViewsWithIds.put(R.id.rewardTitle, 3);
        sViewsWithIds.put(R.id.applyButton, 4);
    }
    // views
    private final android.widget.FrameLayout container;
    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public RewardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the array size, covering slots 0 through 4; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RewardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed local fields, which fits onFieldChange always returning false.
        // Arguments are taken from slots 4, 1, 2 and 3 in turn, in the base constructor's order.
        super(bindingComponent, root, 0
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.seltatix.drabelio.android.common.views.DrabeLioImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock guards dirtyFlags against concurrent hasPendingBindings or executeBindings
        // calls. requestRebind runs after the lock is released.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = 0x0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
