/*
 * Binds the nested modifier screen, a ConstraintLayout holding a bottom button area, cancel and
 * confirm buttons and a recycler view. inflate builds the tree from fragment_nested_modifier,
 * optionally adds it to a parent, and passes it to bind. bind resolves all four children under the
 * root in a fixed order and returns the binding, or throws with the resource name of the first one
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class FragmentNestedModifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomButtonArea;

  @NonNull
  public final AppCompatButton nestedModifierCancel;

  @NonNull
  public final AppCompatButton nestedModifierConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNestedModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomButtonArea, @NonNull AppCompatButton nestedModifierCancel,
      @NonNull AppCompatButton nestedModifierConfirm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButtonArea = bottomButtonArea;
    this.nestedModifierCancel = nestedModifierCancel;
    this.nestedModifierConfirm = nestedModifierConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNestedModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below; parent must be non-null when attachToParent is true,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_nested_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNestedModifierBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomButtonArea;
      // Lookup order decides which id is reported when several are missing: bottomButtonArea is
      // checked first and recyclerView last.
      View bottomButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonArea == null) {
        break missingId;
      }

      id = R.id.nestedModifierCancel;
      AppCompatButton nestedModifierCancel = ViewBindings.findChildViewById(rootView, id);
      if (nestedModifierCancel == null) {
        break missingId;
      }

      id = R.id.nestedModifierConfirm;
      AppCompatButton nestedModifierConfirm = ViewBindings.findChildViewById(rootView, id);
      if (nestedModifierConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // after every child has been found.
      return new FragmentNestedModifierBinding((ConstraintLayout) rootView, bottomButtonArea,
          nestedModifierCancel, nestedModifierConfirm, recyclerView);
    }
    // Example: if both buttons are absent, the break comes at nestedModifierCancel, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
