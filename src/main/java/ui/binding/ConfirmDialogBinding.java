/*
 * Holds typed references to the views of a confirmation dialog layout whose root is a
 * ConstraintLayout. bind looks up eight required children by ID and stops at the first one that is
 * absent, throwing a NullPointerException that names its resource; otherwise it builds the binding
 * from all eight views. The fields are final and assigned once, so callers read views directly
 * without any further lookups.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.TextDividerViewCircle;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Some field names differ from their IDs: confirmButton comes from buttonConfirm, okButton from
   * buttonOk and onTheWayText from onthewayText.
   */
  public final DrabeLioButton confirmButton;

  public final DrabeLioButton okButton;

  public final TextDividerViewCircle delimiter;

  public final TextView noticeText;

  public final TextView nowText;

  public final TextView onTheWayText;

  public final TextView timeText;

  public final TextView titleText;

  private ConfirmDialogBinding(ConstraintLayout rootView,
      DrabeLioButton confirmButton, DrabeLioButton okButton,
      TextDividerViewCircle delimiter, TextView noticeText,
      TextView nowText, TextView onTheWayText, TextView timeText,
      TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.okButton = okButton;
    this.delimiter = delimiter;
    this.noticeText = noticeText;
    this.nowText = nowText;
    this.onTheWayText = onTheWayText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides which ID is reported when several views are missing. id always holds
   * the ID just searched, so breaking out of the block hands that ID to the error path.
   */
  public static ConfirmDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      DrabeLioButton confirmButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      DrabeLioButton okButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.delimiter;
      TextDividerViewCircle delimiter = (TextDividerViewCircle) ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.nowText;
      TextView nowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.onthewayText;
      TextView onTheWayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onTheWayText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException even after every child is found.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, confirmButton, okButton,
          delimiter, noticeText, nowText, onTheWayText, timeText, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // if the ID is not known to the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
