/*
 * Declares the abstract data-binding type for the start-new-order row, which exposes its single
 * EmptyStateView. Both inflate overloads end in ViewDataBinding.inflateInternal with the row
 * layout and cast the result to this type. The layout must therefore produce a subclass of it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;
import com.zipscene.mobile.sns.R;

public abstract class StartNewOrderBinding extends ViewDataBinding {

    // views
    public final EmptyStateView emptyState;


    protected StartNewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyStateView emptyState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
    }

    /**
     * Supplies DataBindingUtil's default component; the deprecated overload lets the caller pass
     * one explicitly.
     */
    public static StartNewOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StartNewOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (StartNewOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_start_new_order, root, attachToRoot, bindingComponent);
    }

}
