/*
 * Binds a title, two buttons and the texts and divider between them, all inside a constraint
 * layout root. Only bind is provided. It takes an already inflated tree, looks up six required
 * children in a fixed order, and either returns the binding or throws with the resource name of
 * the first child missing.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.TextDividerViewCircle;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NowScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrabeLioButton buttonNow;

  @NonNull
  public final DrabeLioButton buttonSchedule;

  @NonNull
  public final TextDividerViewCircle delimiterView;

  @NonNull
  public final TextView nowText;

  @NonNull
  public final TextView scheduleOptionText;

  @NonNull
  public final TextView titleText;

  private NowScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrabeLioButton buttonNow, @NonNull DrabeLioButton buttonSchedule,
      @NonNull TextDividerViewCircle delimiterView, @NonNull TextView nowText,
      @NonNull TextView scheduleOptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonNow = buttonNow;
    this.buttonSchedule = buttonSchedule;
    this.delimiterView = delimiterView;
    this.nowText = nowText;
    this.scheduleOptionText = scheduleOptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowScheduleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Lookups run top to bottom. With buttonSchedule and titleText both absent, buttonNow
    // succeeds, the break happens at R.id.buttonSchedule, and that is the name reported.
    missingId: {
      id = R.id.buttonNow;
      DrabeLioButton buttonNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNow == null) {
        break missingId;
      }

      id = R.id.buttonSchedule;
      DrabeLioButton buttonSchedule = ViewBindings.findChildViewById(rootView, id);
      if (buttonSchedule == null) {
        break missingId;
      }

      // The id is R.id.delimiter, which differs from the field name, so a failure message names
      // "delimiter" rather than delimiterView.
      id = R.id.delimiter;
      TextDividerViewCircle delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.nowText;
      TextView nowText = ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.scheduleOptionText;
      TextView scheduleOptionText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOptionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new NowScheduleBinding((ConstraintLayout) rootView, buttonNow, buttonSchedule,
          delimiterView, nowText, scheduleOptionText, titleText);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
