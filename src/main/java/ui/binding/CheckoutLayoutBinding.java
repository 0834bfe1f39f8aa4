/*
 * Wraps an already inflated checkout view tree, whose top view is a FrameLayout, in a holder of
 * typed child references. bind looks up thirteen children by ID in a fixed order and stops at the
 * first one missing, throwing a NullPointerException with that ID's resource name. Only when all
 * lookups succeed does it call the private constructor. Every field of a returned instance is
 * therefore non-null. No inflate method is offered, so the layout must be inflated elsewhere and
 * handed to bind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestLayout;
import com.seltatix.apps.stock.views.order.checkout.CheckoutUserLayout;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrderTotalView orderTotal;

  @NonNull
  public final RecyclerView cardsRecycler;

  @NonNull
  public final ToolkitUnderlinedTextView deliveryAddressButton;

  @NonNull
  public final ToolkitUnderlinedTextView deliveryTimeDayButton;

  @NonNull
  public final CheckoutGuestLayout guestView;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final TextView orderTypeMethod;

  @NonNull
  public final TextView processOrderButton;

  @NonNull
  public final LinearLayoutCompat processOrderLayout;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView scheduledTime;

  @NonNull
  public final CheckoutUserLayout userView;

  /**
   * Private, so instances come only from bind, after every argument has passed a null check.
   */
  private CheckoutLayoutBinding(@NonNull FrameLayout rootView, @NonNull OrderTotalView orderTotal,
      @NonNull RecyclerView cardsRecycler, @NonNull ToolkitUnderlinedTextView deliveryAddressButton,
      @NonNull ToolkitUnderlinedTextView deliveryTimeDayButton,
      @NonNull CheckoutGuestLayout guestView, @NonNull ImageView locationButton,
      @NonNull TextView orderTypeMethod, @NonNull TextView processOrderButton,
      @NonNull LinearLayoutCompat processOrderLayout, @NonNull RecyclerView productsRecycler,
      @NonNull NestedScrollView scrollView, @NonNull TextView scheduledTime,
      @NonNull CheckoutUserLayout userView) {
    this.rootView = rootView;
    this.orderTotal = orderTotal;
    this.cardsRecycler = cardsRecycler;
    this.deliveryAddressButton = deliveryAddressButton;
    this.deliveryTimeDayButton = deliveryTimeDayButton;
    this.guestView = guestView;
    this.locationButton = locationButton;
    this.orderTypeMethod = orderTypeMethod;
    this.processOrderButton = processOrderButton;
    this.processOrderLayout = processOrderLayout;
    this.productsRecycler = productsRecycler;
    this.scrollView = scrollView;
    this.scheduledTime = scheduledTime;
    this.userView = userView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path after the labeled block can report which ID was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both cardsRecycler
      // and userView are absent, only the cardsRecycler ID is reported.
      id = R.id.basketOrderTotal;
      OrderTotalView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.cardsRecycler;
      RecyclerView cardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecycler == null) {
        break missingId;
      }

      id = R.id.deliveryAddressBtn;
      ToolkitUnderlinedTextView deliveryAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressButton == null) {
        break missingId;
      }

      id = R.id.deliveryTimeDayBtn;
      ToolkitUnderlinedTextView deliveryTimeDayButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeDayButton == null) {
        break missingId;
      }

      id = R.id.guestView;
      CheckoutGuestLayout guestView = ViewBindings.findChildViewById(rootView, id);
      if (guestView == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.orderTypeMethod;
      TextView orderTypeMethod = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeMethod == null) {
        break missingId;
      }

      id = R.id.processOrder;
      TextView processOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (processOrderButton == null) {
        break missingId;
      }

      id = R.id.processOrderLayout;
      LinearLayoutCompat processOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (processOrderLayout == null) {
        break missingId;
      }

      id = R.id.productsAdapter;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textScheduledTime;
      TextView scheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTime == null) {
        break missingId;
      }

      id = R.id.userView;
      CheckoutUserLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found. A wrong root type
      // therefore shows up as a ClassCastException, not as the missing-view message.
      return new CheckoutLayoutBinding((FrameLayout) rootView, orderTotal, cardsRecycler,
          deliveryAddressButton, deliveryTimeDayButton, guestView, locationButton, orderTypeMethod,
          processOrderButton, processOrderLayout, productsRecycler, scrollView, scheduledTime,
          userView);
    }
    // Reached only by a break out of missingId. The message carries the full resource name, for
    // example one ending in id/deliveryTimeDayBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
