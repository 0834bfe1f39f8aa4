/*
 * Wires a LinearLayout root and three child views into BaseBinding at construction; with nothing
 * to bind, each rebind just clears the dirty flag, and setVariable and onFieldChange always
 * decline.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

/** Binding of layout_auth_favorite_store: the root plus three views found by id, no variables. */
public class BaseBindingImpl extends BaseBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is the root, so
        // mapBindings below asks for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.underlinedLabel, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public BaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 match the ids mapped above; a layout whose views have other types fails
        // here with ClassCastException.
        super(bindingComponent, root, 0, (ToolkitUnderlinedTextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; executeBindings resets it to 0, which hasPendingBindings then
            // reports as nothing pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
