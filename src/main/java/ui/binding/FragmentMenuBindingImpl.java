/*
 * Concrete menu binding that locates the seven named children once and hands them to the parent
 * constructor. The layout has no variables or observed fields, so the dirty-flag cycle here only
 * marks, schedules and clears. markDirty sets a flag and requests a rebind, executeBindings clears
 * the flag, and hasPendingBindings reports whether it is still set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;
import com.zipscene.mobile.sns.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is reserved
     * for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderDetailsHeader, 1);
        sViewsWithIds.put(R.id.featuredProductViewPager, 2);
        sViewsWithIds.put(R.id.buttonScrollViewpagerLeft, 3);
        sViewsWithIds.put(R.id.buttonScrollViewpagerRight, 4);
        sViewsWithIds.put(R.id.indicatorFeaturedProductsViewPager, 5);
        sViewsWithIds.put(R.id.groupViewPagerViews, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final NestedScrollView rootScrollView;

    public FragmentMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root and 1 through 7 for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ViewPager2) bindings[2]
            , (Group) bindings[6]
            , (TabLayout) bindings[5]
            , (BasketConnectedOrderDetailsView) bindings[1]
            , (RecyclerView) bindings[7]
            );
        // Clearing the root's tag and then calling setRootTag makes the root carry this binding
        // instead of its layout tag, so a later lookup on the view finds this object.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of dirtyFlags by now; markDirty narrows
        // it to one bit and schedules the first pass.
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
            // There is nothing to write to views, so running the bindings only resets the flag.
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
        // Returns true for every id without storing the value; no binding reads a variable.
        boolean variableSet = true;
        return variableSet;
    }
}
