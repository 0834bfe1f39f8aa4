/*
 * Abstract data binding for a reorder order row. It holds references to the row's views, from
 * header views, labels and status icon through price, quantity, total and ETA texts to the item
 * list, buttons and footer. It also carries an order dashboard handler as its variable. A concrete
 * subclass supplies setViewModel. Callers obtain an instance from inflate, which resolves the row
 * layout through the data binding library. Views are not looked up by hand here. The constructor
 * receives them already resolved and stores each into its field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zipscene.mobile.sns.R;

public abstract class RowReorderOrderBinding extends ViewDataBinding {

    /**
     * The three underlined labels and actionLabel share one type. A swap among them would compile
     * but point a field at the wrong view.
     */
    @NonNull
    public final ToolkitUnderlinedTextView underlinedLabelOne;

    @NonNull
    public final ToolkitUnderlinedTextView underlinedLabelTwo;

    @NonNull
    public final ToolkitUnderlinedTextView underlinedLabelThree;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CurbsideOrderHeaderView curbsideHeader;

    /**
     * Guideline, Barrier and Group are ConstraintLayout helpers. They place other views or show
     * and hide them as a set, and draw nothing themselves.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * divider, bottomDivider and footerDivider are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only held here; nothing in this class sets the list's adapter or layout manager.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatImageView chevronIcon;

    @NonNull
    public final Group group;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView etaText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ToolkitUnderlinedTextView actionLabel;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final PickupOrderHeaderView pickupHeader;

    @NonNull
    public final DrabeLioButton primaryButton;

    @NonNull
    public final DrabeLioButton secondaryButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Barrier footerBarrier;

    @NonNull
    public final View footerDivider;

  /**
   * Only declared in this class; it is never read or assigned here, and setViewModel is left to
   * the subclass.
   */
  protected OrderDashboardHandler viewModel;

    /**
     * Argument order must match the assignments below. Several arguments share types, such as the
     * many TextViews or the three Guidelines, so a reordered call still compiles but binds the
     * wrong views.
     */
    protected RowReorderOrderBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ToolkitUnderlinedTextView underlinedLabelOne,
                                     ToolkitUnderlinedTextView underlinedLabelTwo,
                                     ToolkitUnderlinedTextView underlinedLabelThree, ImageView icon,
                                     TextView titleText, CurbsideOrderHeaderView curbsideHeader,
                                     Guideline topGuideline, AppCompatImageView statusIcon, View divider,
                                     Guideline bottomGuideline, View bottomDivider, Barrier barrier,
                                     TextView subtitleText, RecyclerView itemList,
                                     AppCompatImageView chevronIcon, Group group, CardView card,
                                     TextView priceText, TextView quantityText, TextView totalText,
                                     TextView etaText, TextView nameText,
                                     ToolkitUnderlinedTextView actionLabel, ImageView thumbnail,
                                     PickupOrderHeaderView pickupHeader, DrabeLioButton primaryButton,
                                     DrabeLioButton secondaryButton, Guideline guideline,
                                     TextView footerText, Barrier footerBarrier, View footerDivider) {
        // super records the binding component, root and count of observed local fields before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.underlinedLabelOne = underlinedLabelOne;
        this.underlinedLabelTwo = underlinedLabelTwo;
        this.underlinedLabelThree = underlinedLabelThree;
        this.icon = icon;
        this.titleText = titleText;
        this.curbsideHeader = curbsideHeader;
        this.topGuideline = topGuideline;
        this.statusIcon = statusIcon;
        this.divider = divider;
        this.bottomGuideline = bottomGuideline;
        this.bottomDivider = bottomDivider;
        this.barrier = barrier;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.chevronIcon = chevronIcon;
        this.group = group;
        this.card = card;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.etaText = etaText;
        this.nameText = nameText;
        this.actionLabel = actionLabel;
        this.thumbnail = thumbnail;
        this.pickupHeader = pickupHeader;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.guideline = guideline;
        this.footerText = footerText;
        this.footerBarrier = footerBarrier;
        this.footerDivider = footerDivider;
    }

    /**
     * A null handler is allowed. How the handler reaches the views is up to the implementing
     * subclass.
     */
    public abstract void setViewModel(@Nullable OrderDashboardHandler viewModel);

    @NonNull
    public static RowReorderOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the component from androidx.databinding.DataBindingUtil.getDefaultComponent(), so callers need not use the
        // deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


  /**
   * Resolves R.layout.row_reorder_order_view and builds the binding through
   * ViewDataBinding.inflateInternal. root may be null when attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static RowReorderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(
        inflater, R.layout.row_reorder_order_view, root, attachToRoot, component);
  }
}
