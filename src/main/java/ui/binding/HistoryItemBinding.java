/*
 * Binds a history list row: date, month, reward and title texts plus a month container, all under
 * a LinearLayout root. inflate builds the row unattached, optionally adds it to the parent and
 * passes it to bind. bind resolves the five required views in order. The first one that cannot be
 * found ends the lookup and is reported by resource name in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyDateTextView;

  /**
   * The field name and the looked-up id differ. This FrameLayout is found under the
   * historyMonthLinearLayout id, so the layout must keep that id on a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout historyMonthLayout;

  @NonNull
  public final TextView historyMonthText;

  @NonNull
  public final TextView historyRewardText;

  @NonNull
  public final TextView historyTitleText;

  private HistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyDateTextView, @NonNull FrameLayout historyMonthLayout,
      @NonNull TextView historyMonthText, @NonNull TextView historyRewardText,
      @NonNull TextView historyTitleText) {
    this.rootView = rootView;
    this.historyDateTextView = historyDateTextView;
    this.historyMonthLayout = historyMonthLayout;
    this.historyMonthText = historyMonthText;
    this.historyRewardText = historyRewardText;
    this.historyTitleText = historyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after the block names the view that was
    // missing.
    missingId: {
      id = R.id.historyDateTextView;
      TextView historyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyDateTextView == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the target variable's type. A view of another
      // class under this id therefore raises a ClassCastException rather than the missing-view
      // error.
      id = R.id.historyMonthLinearLayout;
      FrameLayout historyMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyMonthLayout == null) {
        break missingId;
      }

      id = R.id.historyMonthText;
      TextView historyMonthText = ViewBindings.findChildViewById(rootView, id);
      if (historyMonthText == null) {
        break missingId;
      }

      // The reward and title fields are fed from ids ending in TextView, so renaming those ids in
      // the layout must be matched here.
      id = R.id.historyRewardTextView;
      TextView historyRewardText = ViewBindings.findChildViewById(rootView, id);
      if (historyRewardText == null) {
        break missingId;
      }

      id = R.id.historyTitleTextView;
      TextView historyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleText == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a LinearLayout.
      return new HistoryItemBinding((LinearLayout) rootView, historyDateTextView,
          historyMonthLayout, historyMonthText, historyRewardText, historyTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
