/*
 * A data binding base for the order dashboard card that holds the card's views as final fields and
 * one bound variable, an OrderDashboardHandler. inflate builds the card from
 * row_reorder_order_view through ViewDataBinding.inflateInternal with the default binding
 * component. setVariable routes the viewModel BR id to the subclass's setViewModel, and no other
 * state is kept here.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardHandler;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderHeaderView;
import com.seltatix.apps.stock.views.order.curbside.view.PickupOrderHeaderView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import app.ui.BR;

/**
 * Base binding of the order dashboard card: its views, and the handler its click targets report to.
 */
public abstract class OrderDashboardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ToolkitUnderlinedTextView underlinedLabelOne;

    @NonNull
    public final ToolkitUnderlinedTextView buttonCancelOrder;

    @NonNull
    public final ToolkitUnderlinedTextView actionLabel;

    @NonNull
    public final ImageView carhopIcon;

    @NonNull
    public final TextView carhopSpotNumber;

    @NonNull
    public final CurbsideOrderHeaderView curbsideHeader;

    /**
     * The Guideline, Barrier and Group fields are ConstraintLayout helpers: they position or
     * toggle other views and draw nothing themselves.
     */
    @NonNull
    public final Guideline endPaddingGuideline;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * This is typed as a plain View, unlike the Guideline fields, so only View methods reach it.
     */
    @NonNull
    public final View guidelinePhoneTop;

    @NonNull
    public final Guideline guidelineVertical;

    @NonNull
    public final View horizontalDivider;

    /**
     * A Barrier sits at the edge of whichever referenced view reaches furthest, so what is
     * constrained to it moves with the largest of them.
     */
    @NonNull
    public final Barrier horizontalDividerBarrier;

    @NonNull
    public final TextView labelTotal;

    /**
     * The binding only holds this RecyclerView and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView listOrderProducts;

    @NonNull
    public final AppCompatImageView locationIcon;

    /**
     * Setting this Group's visibility applies it to every view the group references, and the
     * group's value overrides a visibility set on one of those views directly.
     */
    @NonNull
    public final Group onlyRecentVisibilityGroup;

    @NonNull
    public final CardView orderCardView;

    @NonNull
    public final TextView orderFirstProductPrice;

    @NonNull
    public final TextView orderOtherProductsCount;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderSubtitle;

    @NonNull
    public final TextView orderTitle;

    @NonNull
    public final ToolkitUnderlinedTextView underlinedLabelThree;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final PickupOrderHeaderView pickupHeader;

    @NonNull
    public final DrabeLioButton recentOrderMainCta;

    @NonNull
    public final DrabeLioButton recentOrderSecondaryCta;

    @NonNull
    public final Guideline startPaddingGuideline;

    @NonNull
    public final TextView textDriverName;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final View viewTitleSeparator;

    /**
     * getViewModel returns this field as it stands, which is null until a subclass stores a
     * handler.
     */
    @Nullable
    protected OrderDashboardHandler viewModel;

    /**
     * Each of the 31 views is stored in its field unchanged. Many of them share a type (TextView,
     * Guideline, ToolkitUnderlinedTextView), so swapping two arguments still compiles but binds
     * the wrong view, and callers must keep this order.
     */
    protected OrderDashboardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ToolkitUnderlinedTextView underlinedLabelOne, ToolkitUnderlinedTextView buttonCancelOrder, ToolkitUnderlinedTextView actionLabel,
            ImageView carhopIcon, TextView carhopSpotNumber, CurbsideOrderHeaderView curbsideHeader,
            Guideline endPaddingGuideline, AppCompatImageView statusIcon, View guidelinePhoneTop,
            Guideline guidelineVertical, View horizontalDivider, Barrier horizontalDividerBarrier,
            TextView labelTotal, RecyclerView listOrderProducts, AppCompatImageView locationIcon,
            Group onlyRecentVisibilityGroup, CardView orderCardView, TextView orderFirstProductPrice,
            TextView orderOtherProductsCount, TextView orderStatus, TextView orderSubtitle,
            TextView orderTitle, ToolkitUnderlinedTextView underlinedLabelThree, ImageView phoneIcon,
            PickupOrderHeaderView pickupHeader, DrabeLioButton recentOrderMainCta, DrabeLioButton recentOrderSecondaryCta,
            Guideline startPaddingGuideline, TextView textDriverName, Barrier topBarrier,
            View viewTitleSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.underlinedLabelOne = underlinedLabelOne;
        this.buttonCancelOrder = buttonCancelOrder;
        this.actionLabel = actionLabel;
        this.carhopIcon = carhopIcon;
        this.carhopSpotNumber = carhopSpotNumber;
        this.curbsideHeader = curbsideHeader;
        this.endPaddingGuideline = endPaddingGuideline;
        this.statusIcon = statusIcon;
        this.guidelinePhoneTop = guidelinePhoneTop;
        this.guidelineVertical = guidelineVertical;
        this.horizontalDivider = horizontalDivider;
        this.horizontalDividerBarrier = horizontalDividerBarrier;
        this.labelTotal = labelTotal;
        this.listOrderProducts = listOrderProducts;
        this.locationIcon = locationIcon;
        this.onlyRecentVisibilityGroup = onlyRecentVisibilityGroup;
        this.orderCardView = orderCardView;
        this.orderFirstProductPrice = orderFirstProductPrice;
        this.orderOtherProductsCount = orderOtherProductsCount;
        this.orderStatus = orderStatus;
        this.orderSubtitle = orderSubtitle;
        this.orderTitle = orderTitle;
        this.underlinedLabelThree = underlinedLabelThree;
        this.phoneIcon = phoneIcon;
        this.pickupHeader = pickupHeader;
        this.recentOrderMainCta = recentOrderMainCta;
        this.recentOrderSecondaryCta = recentOrderSecondaryCta;
        this.startPaddingGuideline = startPaddingGuideline;
        this.textDriverName = textDriverName;
        this.topBarrier = topBarrier;
        this.viewTitleSeparator = viewTitleSeparator;
    }

    /**
     * Abstract, so the subclass decides how a new handler is stored and bound; setVariable depends
     * on it.
     */
    public abstract void setViewModel(@Nullable OrderDashboardHandler viewModel);

    @NonNull
    public static OrderDashboardItemBindingBase inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates row_reorder_order_view and returns its binding as this type.
        // With attachToRoot false, the root only supplies layout params and the card is not added
        // to it.
        return inflateInternal(inflater, com.zipscene.mobile.sns.R.layout.row_reorder_order_view, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public OrderDashboardHandler getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is taken, and any other id returns false. A value that is not an
        // OrderDashboardHandler throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderDashboardHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
