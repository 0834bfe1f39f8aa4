/*
 * Binds the location autocomplete layout to typed fields. inflate inflates it, attaches it to a
 * parent if asked, and hands the root to bind. bind finds the search EditText and then the
 * suggestions RecyclerView by id and builds the binding around the LinearLayout root. Because the
 * constructor is private, every instance comes through bind with both views found. If a required
 * view is absent, bind throws a NullPointerException naming that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

/**
 * View binding for the location autocomplete screen: the search field over the list of
 * suggestions.
 */
public final class ActivityLocationAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLocationAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so its own layout_width and
    // layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params matching parent without
    // adding the root yet. Attaching happens just below through addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLocationAutocompleteBinding((LinearLayout) rootView, editText,
          recyclerView);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message names
    // the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
