/*
 * Abstract data-binding base for the fragment_order_detail layout. It declares nineteen view
 * fields and one listener variable of type OrderDetailFragment.OrderDetailCallbacks. A subclass
 * supplies the views through the protected constructor and implements setListener. The static
 * inflate methods go through ViewDataBinding.inflateInternal, so the data binding library creates
 * the concrete instance rather than a constructor call here.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderHeaderView;
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final ToolkitUnderlinedTextView changeLocationButton;
    @NonNull
    public final ToolkitUnderlinedTextView buttonCancelOrder;
    @NonNull
    public final CurbsideOrderHeaderView curbsideHeader;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Typed as a plain View; this field, horizontalDivider1, horizontalDivider2 and
     * viewTitleSeparator are exposed without a more specific widget type.
     */
    @NonNull
    public final View guidelinePhoneTop;
    @NonNull
    public final View horizontalDivider1;
    @NonNull
    public final View horizontalDivider2;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView orderSubtitle;
    @NonNull
    public final TextView orderTitle;
    @NonNull
    public final OrderTotalView orderTotal;
    @NonNull
    public final ToolkitUnderlinedTextView phoneBtn;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final DrabeLioButton recentOrderMainCta;
    @NonNull
    public final DrabeLioButton recentOrderSecondaryCta;
    @NonNull
    public final TextView textDriverName;
    @NonNull
    public final View viewTitleSeparator;
    /**
     * Read by getListener and, in FragmentOrderDetailBindingImpl, on every click; it stays null
     * until setListener is first called.
     */
    protected OrderDetailFragment.OrderDetailCallbacks mListener;

    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolkitUnderlinedTextView changeLocationButton, ToolkitUnderlinedTextView buttonCancelOrder, CurbsideOrderHeaderView curbsideHeader, ImageView closeIcon, View guidelinePhoneTop, View horizontalDivider1, View horizontalDivider2, ImageView locationIcon, TextView orderStatus, TextView orderSubtitle, TextView orderTitle, OrderTotalView orderTotal, ToolkitUnderlinedTextView phoneBtn, ImageView phoneIcon, RecyclerView productsRecycler, DrabeLioButton recentOrderMainCta, DrabeLioButton recentOrderSecondaryCta, TextView textDriverName, View viewTitleSeparator) {
        // _localFieldCount is the number of observable fields the binding tracks;
        // FragmentOrderDetailBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeLocationButton = changeLocationButton;
        this.buttonCancelOrder = buttonCancelOrder;
        this.curbsideHeader = curbsideHeader;
        this.closeIcon = closeIcon;
        this.guidelinePhoneTop = guidelinePhoneTop;
        this.horizontalDivider1 = horizontalDivider1;
        this.horizontalDivider2 = horizontalDivider2;
        this.locationIcon = locationIcon;
        this.orderStatus = orderStatus;
        this.orderSubtitle = orderSubtitle;
        this.orderTitle = orderTitle;
        this.orderTotal = orderTotal;
        this.phoneBtn = phoneBtn;
        this.phoneIcon = phoneIcon;
        this.productsRecycler = productsRecycler;
        this.recentOrderMainCta = recentOrderMainCta;
        this.recentOrderSecondaryCta = recentOrderSecondaryCta;
        this.textDriverName = textDriverName;
        this.viewTitleSeparator = viewTitleSeparator;
    }

    /**
     * The implementation stores the value in mListener, and setVariable with id 2 routes here as
     * well.
     */
    public abstract void setListener(@Nullable OrderDetailFragment.OrderDetailCallbacks listener);

    @Nullable
    public OrderDetailFragment.OrderDetailCallbacks getListener() {
        return mListener;
    }


    /**
     * Delegates to the two-argument form with the default component from DataBindingUtil.
     */
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the root gets no parent layout params and
        // the caller must add getRoot() to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
    }

}
