/*
 * Binds an inbox message row: date, description, title, a dismiss text, an image and an order
 * button inside a ConstraintLayout. inflate creates the row unattached, adds it to the parent when
 * asked and hands the root to bind. bind resolves the six views one by one. It returns a binding
 * only when all six are found; otherwise it throws a NullPointerException naming the first
 * unresolved id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

public final class InboxMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inboxMessageDate;

  @NonNull
  public final TextView inboxMessageDescription;

  /**
   * This is found under the inboxMessageDismissButton id, and the layout element there must be a
   * TextView or a subclass, since the lookup casts to this field's type.
   */
  @NonNull
  public final TextView inboxMessageDismissButton;

  @NonNull
  public final ImageView inboxMessageImage;

  @NonNull
  public final DrabeLioButton inboxMessageOrderNowButton;

  @NonNull
  public final TextView inboxMessageTitle;

  private InboxMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inboxMessageDate, @NonNull TextView inboxMessageDescription,
      @NonNull TextView inboxMessageDismissButton, @NonNull ImageView inboxMessageImage,
      @NonNull DrabeLioButton inboxMessageOrderNowButton, @NonNull TextView inboxMessageTitle) {
    this.rootView = rootView;
    this.inboxMessageDate = inboxMessageDate;
    this.inboxMessageDescription = inboxMessageDescription;
    this.inboxMessageDismissButton = inboxMessageDismissButton;
    this.inboxMessageImage = inboxMessageImage;
    this.inboxMessageOrderNowButton = inboxMessageOrderNowButton;
    this.inboxMessageTitle = inboxMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false makes inflate return the row itself. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several ids carry a TextView or ImageView suffix that the fields drop; for example,
      // inboxMessageDateTextView feeds inboxMessageDate. Renaming an id in the layout must be
      // matched here.
      id = R.id.inboxMessageDateTextView;
      TextView inboxMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDate == null) {
        break missingId;
      }

      id = R.id.inboxMessageDescriptionTextView;
      TextView inboxMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDescription == null) {
        break missingId;
      }

      id = R.id.inboxMessageDismissButton;
      TextView inboxMessageDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDismissButton == null) {
        break missingId;
      }

      id = R.id.inboxMessageImageView;
      ImageView inboxMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageImage == null) {
        break missingId;
      }

      id = R.id.inboxMessageOrderNowButton;
      // The lookup casts to the order button's custom view class, so the layout must declare that
      // class or a subclass under this id.
      DrabeLioButton inboxMessageOrderNowButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageOrderNowButton == null) {
        break missingId;
      }

      id = R.id.inboxMessageTitleTextView;
      TextView inboxMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageTitle == null) {
        break missingId;
      }

      return new InboxMessageItemBinding((ConstraintLayout) rootView, inboxMessageDate,
          inboxMessageDescription, inboxMessageDismissButton, inboxMessageImage,
          inboxMessageOrderNowButton, inboxMessageTitle);
    }
    // This is reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
