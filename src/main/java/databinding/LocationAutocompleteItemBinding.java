/*
 * Binds one suggestion row of the location autocomplete list. inflate inflates the row, and bind
 * finds the address and placeName TextViews under its LinearLayout root. Lookups run address
 * first, so a row missing both views reports address. Each inflate or bind call builds a new
 * binding; nothing is kept between calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

/**
 * View binding for one autocomplete suggestion: the place name over its address.
 */
public final class LocationAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView placeName;

  private LocationAutocompleteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView placeName) {
    this.rootView = rootView;
    this.address = address;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the row without layout params, so its layout_ sizes take
    // effect only once a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params for that parent without adding it. If
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.location_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAutocompleteItemBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new LocationAutocompleteItemBinding((LinearLayout) rootView, address, placeName);
    }
    // id holds whichever of R.id.address or R.id.placeName failed first, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
