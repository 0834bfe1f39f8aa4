/*
 * Binds an already built linear layout tree holding a ViewPager2 and a store delivery mode view.
 * Only bind is offered here, so callers must supply a tree already inflated from the matching
 * layout. bind requires both children and throws, naming the first that is missing.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.seltatix.apps.stock.widgets.SelectStoreDeliveryModeView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HandoffModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; the root is exposed under this public name as well.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ViewPager2 handoffModeViewPager;

  @NonNull
  public final SelectStoreDeliveryModeView selectStoreDeliveryModeView;

  private HandoffModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ViewPager2 handoffModeViewPager,
      @NonNull SelectStoreDeliveryModeView selectStoreDeliveryModeView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.handoffModeViewPager = handoffModeViewPager;
    this.selectStoreDeliveryModeView = selectStoreDeliveryModeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoffModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root is cast and used directly
      // instead of being looked up. If the root is not a LinearLayout, this cast throws
      // ClassCastException before any lookup runs.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.handoffModeViewPager;
      ViewPager2 handoffModeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (handoffModeViewPager == null) {
        break missingId;
      }

      id = R.id.selectStoreDeliveryModeView;
      SelectStoreDeliveryModeView selectStoreDeliveryModeView = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreDeliveryModeView == null) {
        break missingId;
      }

      // rootView is cast a second time here. containerLayout and the private root field end up
      // holding the same object.
      return new HandoffModeBinding((LinearLayout) rootView, containerLayout, handoffModeViewPager,
          selectStoreDeliveryModeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
