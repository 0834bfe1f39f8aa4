/*
 * Binds the order basket screen: a FrameLayout root holding products, offers, recommendations,
 * promo code entry, tip selection, reward balance and banked-reward buttons, order type and
 * delivery controls, and a checkout button with its layout. bind is the only entry point. It takes
 * an already inflated root and looks up 24 required children by id. It then either throws
 * NullPointerException naming the first absent one or passes every view to the private
 * constructor. The resulting object only holds final references, and getRoot returns the root
 * FrameLayout for display.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.checkout.CheckoutTipView;
import com.seltatix.apps.stock.views.order.coupon.PromoCodeInputView;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitRecyclerScrollerView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is set once in the constructor and never reassigned, so a binding stays tied
 * to the tree it was built from. Binding another inflated tree needs a new call to bind.
 */
public final class OrderBasketBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Bound from the id addMoreItemsBtn. Several button fields are named with Button while their ids
   * end in Btn or CTA; for example, changeOrderTypeButton comes from changeOrderTypeCTA.
   */
  public final ToolkitUnderlinedTextView addMoreItemsButton;

  /**
   * The field keeps the Btn spelling of its id, while the constructor parameter and the bind local
   * are named applyUseBankedRewardButton. The same split holds for unApplyUseBankedRewardBtn.
   */
  public final DrabeLioButton applyUseBankedRewardBtn;

  /**
   * One of three RecyclerView fields, along with productRecyclerView and recommendationsList.
   * Because they share a type, swapping them in the constructor's argument order would still
   * compile and silently bind the wrong list.
   */
  public final RecyclerView availableOffersList;

  public final ToolkitRecyclerScrollerView basketAvailableOffersScroller;

  public final OrderTotalView basketOrderTotal;

  public final PromoCodeInputView basketPromoCodeInputView;

  public final ToolkitRecyclerScrollerView basketRecommendationsScroller;

  public final TextView basketRewardBalance;

  public final CheckoutTipView basketTipView;

  public final ToolkitUnderlinedTextView changeOrderTypeButton;

  public final TextView checkoutButton;

  public final LinearLayoutCompat checkoutButtonLayout;

  public final ToolkitUnderlinedTextView deliveryAddressButton;

  public final ToolkitUnderlinedTextView deliveryTimeButton;

  public final TextView deliveryTimePrefix;

  public final ImageView locationButton;

  public final TextView orderTypePrefix;

  public final RecyclerView productRecyclerView;

  public final RecyclerView recommendationsList;

  public final TextView rewardBalanceHeader;

  public final LinearLayout rewardBalanceSection;

  public final NestedScrollView scrollView;

  public final LinearLayout sectionYourOrder;

  public final DrabeLioButton unApplyUseBankedRewardBtn;

  /**
   * Parameters are positional and many share a type: five TextView, four ToolkitUnderlinedTextView
   * and three RecyclerView. Their order here must match both the assignments below and the
   * argument list in bind, or views land in the wrong fields with no compile error.
   */
  private OrderBasketBinding(FrameLayout rootView,
      ToolkitUnderlinedTextView addMoreItemsButton,
      DrabeLioButton applyUseBankedRewardButton, RecyclerView availableOffersList,
      ToolkitRecyclerScrollerView basketAvailableOffersScroller,
      OrderTotalView basketOrderTotal,
      PromoCodeInputView basketPromoCodeInputView,
      ToolkitRecyclerScrollerView basketRecommendationsScroller,
      TextView basketRewardBalance, CheckoutTipView basketTipView,
      ToolkitUnderlinedTextView changeOrderTypeButton, TextView checkoutButton,
      LinearLayoutCompat checkoutButtonLayout,
      ToolkitUnderlinedTextView deliveryAddressButton,
      ToolkitUnderlinedTextView deliveryTimeButton, TextView deliveryTimePrefix,
      ImageView locationButton, TextView orderTypePrefix,
      RecyclerView productRecyclerView, RecyclerView recommendationsList,
      TextView rewardBalanceHeader, LinearLayout rewardBalanceSection,
      NestedScrollView scrollView, LinearLayout sectionYourOrder,
      DrabeLioButton unApplyUseBankedRewardButton) {
    this.rootView = rootView;
    this.addMoreItemsButton = addMoreItemsButton;
    this.applyUseBankedRewardBtn = applyUseBankedRewardButton;
    this.availableOffersList = availableOffersList;
    this.basketAvailableOffersScroller = basketAvailableOffersScroller;
    this.basketOrderTotal = basketOrderTotal;
    this.basketPromoCodeInputView = basketPromoCodeInputView;
    this.basketRecommendationsScroller = basketRecommendationsScroller;
    this.basketRewardBalance = basketRewardBalance;
    this.basketTipView = basketTipView;
    this.changeOrderTypeButton = changeOrderTypeButton;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonLayout = checkoutButtonLayout;
    this.deliveryAddressButton = deliveryAddressButton;
    this.deliveryTimeButton = deliveryTimeButton;
    this.deliveryTimePrefix = deliveryTimePrefix;
    this.locationButton = locationButton;
    this.orderTypePrefix = orderTypePrefix;
    this.productRecyclerView = productRecyclerView;
    this.recommendationsList = recommendationsList;
    this.rewardBalanceHeader = rewardBalanceHeader;
    this.rewardBalanceSection = rewardBalanceSection;
    this.scrollView = scrollView;
    this.sectionYourOrder = sectionYourOrder;
    this.unApplyUseBankedRewardBtn = unApplyUseBankedRewardButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderBasketBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Ids are checked in alphabetical order of their resource names, so when several views are
    // absent the message names the earliest one. For example, with both locationBtn and scrollView
    // missing, the exception reports locationBtn.
    missingId: {
      id = R.id.addMoreItemsBtn;
      ToolkitUnderlinedTextView addMoreItemsButton = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (addMoreItemsButton == null) {
        break missingId;
      }

      id = R.id.applyUseBankedRewardBtn;
      DrabeLioButton applyUseBankedRewardButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (applyUseBankedRewardButton == null) {
        break missingId;
      }

      id = R.id.availableOffersList;
      RecyclerView availableOffersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (availableOffersList == null) {
        break missingId;
      }

      // availableOffersList and basketAvailableOffersScroller are looked up independently by their
      // own ids. The binding does not relate them, and either one missing on its own aborts the
      // bind.
      id = R.id.basketAvailableOffersScroller;
      ToolkitRecyclerScrollerView basketAvailableOffersScroller = (ToolkitRecyclerScrollerView) ViewBindings.findChildViewById(rootView, id);
      if (basketAvailableOffersScroller == null) {
        break missingId;
      }

      // OrderTotalView, PromoCodeInputView and CheckoutTipView are custom view classes. The layout
      // must declare these classes or subclasses of them; otherwise ClassCastException is thrown
      // here instead of the missing-view exception.
      id = R.id.basketOrderTotal;
      OrderTotalView basketOrderTotal = (OrderTotalView) ViewBindings.findChildViewById(rootView, id);
      if (basketOrderTotal == null) {
        break missingId;
      }

      id = R.id.basketPromoCodeInputView;
      PromoCodeInputView basketPromoCodeInputView = (PromoCodeInputView) ViewBindings.findChildViewById(rootView, id);
      if (basketPromoCodeInputView == null) {
        break missingId;
      }

      id = R.id.basketRecommendationsScroller;
      ToolkitRecyclerScrollerView basketRecommendationsScroller = (ToolkitRecyclerScrollerView) ViewBindings.findChildViewById(rootView, id);
      if (basketRecommendationsScroller == null) {
        break missingId;
      }

      id = R.id.basketRewardBalance;
      TextView basketRewardBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basketRewardBalance == null) {
        break missingId;
      }

      id = R.id.basketTipView;
      CheckoutTipView basketTipView = (CheckoutTipView) ViewBindings.findChildViewById(rootView, id);
      if (basketTipView == null) {
        break missingId;
      }

      id = R.id.changeOrderTypeCTA;
      ToolkitUnderlinedTextView changeOrderTypeButton = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (changeOrderTypeButton == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      // checkoutButton is typed TextView, while the banked-reward buttons are DrabeLioButton. If the
      // layout changes this view's class, this cast and the field type must change together.
      TextView checkoutButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      // LinearLayoutCompat is an AndroidX class that does not extend the platform LinearLayout
      // used for rewardBalanceSection and sectionYourOrder. This cast must match the class written
      // in the layout.
      id = R.id.checkoutButtonLayout;
      LinearLayoutCompat checkoutButtonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAddressBtn;
      ToolkitUnderlinedTextView deliveryAddressButton = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressButton == null) {
        break missingId;
      }

      id = R.id.deliveryTimeBtn;
      ToolkitUnderlinedTextView deliveryTimeButton = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeButton == null) {
        break missingId;
      }

      id = R.id.deliveryTimePrefix;
      TextView deliveryTimePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimePrefix == null) {
        break missingId;
      }

      // Bound as an ImageView, so the layout's view may be an ImageView or any subclass of it,
      // such as ImageButton.
      id = R.id.locationBtn;
      ImageView locationButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.orderTypePrefix;
      TextView orderTypePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTypePrefix == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendationsList;
      RecyclerView recommendationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendationsList == null) {
        break missingId;
      }

      id = R.id.rewardBalanceHeader;
      TextView rewardBalanceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceHeader == null) {
        break missingId;
      }

      id = R.id.rewardBalanceSection;
      LinearLayout rewardBalanceSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceSection == null) {
        break missingId;
      }

      // Lookups are by id anywhere under the root, so moving a view into or out of scrollView in
      // the layout needs no change here.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionYourOrder;
      LinearLayout sectionYourOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionYourOrder == null) {
        break missingId;
      }

      id = R.id.unApplyUseBankedRewardBtn;
      DrabeLioButton unApplyUseBankedRewardButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (unApplyUseBankedRewardButton == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root is cast to FrameLayout only at this
      // point, so a root of another class passes every child check and then fails with
      // ClassCastException.
      return new OrderBasketBinding((FrameLayout) rootView, addMoreItemsButton,
          applyUseBankedRewardButton, availableOffersList, basketAvailableOffersScroller,
          basketOrderTotal, basketPromoCodeInputView, basketRecommendationsScroller,
          basketRewardBalance, basketTipView, changeOrderTypeButton, checkoutButton,
          checkoutButtonLayout, deliveryAddressButton, deliveryTimeButton, deliveryTimePrefix,
          locationButton, orderTypePrefix, productRecyclerView, recommendationsList,
          rewardBalanceHeader, rewardBalanceSection, scrollView, sectionYourOrder,
          unApplyUseBankedRewardButton);
    }
    // Reached only through a break, so id always holds the id of the first absent view, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
