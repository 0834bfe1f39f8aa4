/*
 * Binds a row with two TextViews, a name and a value, under a LinearLayout root. inflate builds
 * the layout and passes its root to bind, which looks up both ids in order and throws, naming the
 * first one that is missing, if either is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowOrderTotalItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView itemName;
    public final TextView itemValue;

    private RowOrderTotalItemBinding(LinearLayout rootView, TextView itemName, TextView itemValue) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is then added with
     * addView.
     */
    public static RowOrderTotalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_order_total_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with both views beneath it, or this throws a
     * NullPointerException or a ClassCastException.
     */
    public static RowOrderTotalItemBinding bind(View rootView) {
        int id = R.id.itemName;
        // Leaves the block with the id of the first missing view.
        missingId: {
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.itemValue;
            TextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            return new RowOrderTotalItemBinding((LinearLayout) rootView, itemName, itemValue);
        }
        // Reached only through a break; id then holds itemName or itemValue, whichever lookup
        // failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
