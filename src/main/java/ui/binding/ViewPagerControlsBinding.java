/*
 * Binds the carousel controls, a left and a right image button and a TabLayout indicator, for a
 * layout inflated straight into a given parent. inflate requires the parent, inflates into it and
 * binds the parent itself, so the binding's root is the parent view rather than a separate layout
 * root. bind finds the three controls in order and throws a NullPointerException on the first that
 * is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zipscene.mobile.sns.R;

public final class ViewPagerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView carouselLeftButton;

  @NonNull
  public final ImageView carouselRightButton;

  @NonNull
  public final TabLayout indicatorTabs;

  private ViewPagerControlsBinding(@NonNull View rootView, @NonNull ImageView carouselLeftButton,
      @NonNull ImageView carouselRightButton, @NonNull TabLayout indicatorTabs) {
    this.rootView = rootView;
    this.carouselLeftButton = carouselLeftButton;
    this.carouselRightButton = carouselRightButton;
    this.indicatorTabs = indicatorTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent and returns it. The result is ignored because
    // bind then searches the parent, where the controls now live.
    inflater.inflate(R.layout.view_view_pager_control, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPagerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carouselLeftBtn;
      ImageView carouselLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (carouselLeftButton == null) {
        break missingId;
      }

      id = R.id.carouselRightBtn;
      ImageView carouselRightButton = ViewBindings.findChildViewById(rootView, id);
      if (carouselRightButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicatorTabs = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTabs == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, since the root is whatever parent the controls
      // were added to.
      return new ViewPagerControlsBinding(rootView, carouselLeftButton, carouselRightButton,
          indicatorTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
