/*
 * Binds the section header card layout, a LinearLayout root holding the sectionName and
 * sectionTitle text views. inflate inflates without attaching, adds the root to the parent only
 * when asked, and passes it to bind. bind looks up both views by ID and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView sectionName;

  public final TextView sectionTitle;

  private SectionHeaderBinding(LinearLayout rootView, TextView sectionName,
      TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.sectionTitle = sectionTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false attaches nothing yet. parent must be non-null when attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.item_card_secion_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sectionName;
      TextView sectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which bind does
      // not catch.
      return new SectionHeaderBinding((LinearLayout) rootView, sectionName, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
