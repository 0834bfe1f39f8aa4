/*
 * Data binding for a card layout that binds no variables. The constructor maps the layout's views
 * into an array, passes the label, title and subtitle to BaseBinding, and keeps the card root.
 * dirtyFlags records whether a rebind is pending, and executeBindings only clears it.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import app.ui.LoadingViewIds;

public class CardViewBinding extends BaseBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings returns. Slot 0 holds the card root,
        // so these slots start at 1, matching the casts of bindings[1] to bindings[3] in the
        // constructor.
        sViewsWithIds.put(LoadingViewIds.cardSubtitle, 1);
        sViewsWithIds.put(LoadingViewIds.cardTitle, 2);
        sViewsWithIds.put(LoadingViewIds.cardUnderlinedLabel, 3);
    }

    private final CardView cardView;

    /**
     * Starts at -1, with every bit set; invalidateAll in the constructor then narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public CardViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size: the root plus the three views listed above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CardViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ToolkitUnderlinedTextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
