/*
 * Binds the item_no_inbox_message layout, whose root LinearLayout is also its only exposed view.
 * inflate builds the layout and optionally attaches it, and bind wraps the root without any child
 * lookup.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zipscene.mobile.sns.R;

public final class ItemNoInboxMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageLayout;

  private ItemNoInboxMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoInboxMessageBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is rejected here, before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // messageLayout and getRoot return the same object; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout messageLayout = (LinearLayout) rootView;

    return new ItemNoInboxMessageBinding((LinearLayout) rootView, messageLayout);
  }
}
