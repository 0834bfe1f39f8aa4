/*
 * Binds the app review dialog layout to typed fields. inflate builds the view tree from
 * dialog_main_app_review and hands it to bind, which looks up the title and three buttons by id
 * and wraps them with the LinearLayout root. A missing view fails inside bind with a
 * NullPointerException naming its resource, so a binding with a null field is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

/**
 * View binding for the app review dialog: a title and the positive, negative and
 * do-not-ask buttons.
 */
public final class DialogMainAppReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton doNotAskButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private DialogMainAppReviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton doNotAskButton, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.doNotAskButton = doNotAskButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_app_review, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so bind gets the new root, not the parent that an
      // attaching inflate would have returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainAppReviewBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break reports the first missing view.
    missingId: {
      // Lookups run title, positive, negative, do-not-ask, so with several views missing the error
      // names the earliest in this order.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.doNotAskButton;
      AppCompatButton doNotAskButton = ViewBindings.findChildViewById(rootView, id);
      if (doNotAskButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogMainAppReviewBinding((LinearLayout) rootView, doNotAskButton, negativeButton,
          positiveButton, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
