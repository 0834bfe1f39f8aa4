/*
 * Binds the manage-addresses screen: an address container, an empty-state view, a RecyclerView and
 * a SwipeRefreshLayout under a LinearLayout root. The one-argument inflate forwards with no parent
 * and no attach. The three-argument form inflates unattached, optionally adds the result to the
 * parent and calls bind. bind finds the four children in order and throws a NullPointerException
 * with the first missing id's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.EmptyStateView;
import com.zipscene.mobile.sns.R;

public final class ManageAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ManageAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull EmptyStateView emptyState,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the three-argument form from calling addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike RecyclerRefreshBinding, here the SwipeRefreshLayout is a child found by id, not the
      // root, which stays the LinearLayout.
      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ManageAddressesBinding((LinearLayout) rootView, addressLayout, emptyState,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though the cause is an absent view, so the id
    // in the message is what identifies the problem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
