/*
 * Binds the delivery address selection layout. inflate inflates it and passes the root to bind,
 * which looks up the one RecyclerView and wraps it with the FrameLayout root. The binding holds
 * only these two views. A layout that lacks the list makes bind throw a NullPointerException
 * naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

/**
 * View binding for the delivery address selection screen: a FrameLayout holding the
 * address list.
 */
public final class DasfMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView deliveryAddressesRecyclerView;

  private DasfMainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView deliveryAddressesRecyclerView) {
    this.rootView = rootView;
    this.deliveryAddressesRecyclerView = deliveryAddressesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DasfMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DasfMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root matching layout params. addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dasf_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DasfMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.deliveryAddressesRecyclerView;
      RecyclerView deliveryAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressesRecyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new DasfMainLayoutBinding((FrameLayout) rootView, deliveryAddressesRecyclerView);
    }
    // With a single lookup, id here can only be R.id.deliveryAddressesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
