/*
 * Gives typed access to the delivery handoff section of a view tree whose top view is a
 * LinearLayout. bind checks six required children one after another, keeping the current ID in a
 * local. On the first miss it throws a NullPointerException naming that ID. Otherwise it builds
 * the holder through the private constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryHandoffBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout when it builds the holder.
   */
  private final LinearLayout rootView;

  @NonNull
  public final ToolkitUnderlinedTextView deliveryAddress;

  @NonNull
  public final CheckBox deliveryCheckbox;

  @NonNull
  public final CardView deliveryContainer;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final ToolkitUnderlinedTextView switchToPickup;

  private DeliveryHandoffBinding(@NonNull LinearLayout rootView,
      @NonNull ToolkitUnderlinedTextView deliveryAddress, @NonNull CheckBox deliveryCheckbox,
      @NonNull CardView deliveryContainer, @NonNull TextView deliveryText,
      @NonNull ImageView locationButton,
      @NonNull ToolkitUnderlinedTextView switchToPickup) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryCheckbox = deliveryCheckbox;
    this.deliveryContainer = deliveryContainer;
    this.deliveryText = deliveryText;
    this.locationButton = locationButton;
    this.switchToPickup = switchToPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryHandoffBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.deliveryAddress;
      ToolkitUnderlinedTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.handoffSelectionDeliveryCheckbox;
      CheckBox deliveryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCheckbox == null) {
        break missingId;
      }

      id = R.id.handoffSelectionDeliveryContainer;
      CardView deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.handoffSelectionDelivery_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.switchToPickupCTA;
      ToolkitUnderlinedTextView switchToPickup = ViewBindings.findChildViewById(rootView, id);
      if (switchToPickup == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed.
      return new DeliveryHandoffBinding((LinearLayout) rootView, deliveryAddress, deliveryCheckbox,
          deliveryContainer, deliveryText, locationButton, switchToPickup);
    }
    // getResourceName turns the failed integer ID into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
