/*
 * Wraps the onboarding location page, a LinearLayout holding two required buttons. inflate always
 * inflates without attaching, adds the root to the parent itself only when asked, and then calls
 * bind. bind throws a NullPointerException naming the first button ID it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingLocationsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DrabeLioButton onboardingEnableLocations;

  public final DrabeLioButton onboardingLocationsEnbaled;

  private OnboardingLocationsBinding(LinearLayout rootView,
      DrabeLioButton onboardingEnableLocations,
      DrabeLioButton onboardingLocationsEnbaled) {
    this.rootView = rootView;
    this.onboardingEnableLocations = onboardingEnableLocations;
    this.onboardingLocationsEnbaled = onboardingLocationsEnbaled;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingLocationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params.
    // attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.app_on_boarding_first_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * onboardingEnableLocations is checked before onboardingLocationsEnbaled, so when both are
   * missing only the first ID is named.
   */
  public static OnboardingLocationsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.onboardingEnableLocations;
      DrabeLioButton onboardingEnableLocations = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingEnableLocations == null) {
        break missingId;
      }

      id = R.id.onboardingLocationsEnbaled;
      DrabeLioButton onboardingLocationsEnbaled = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationsEnbaled == null) {
        break missingId;
      }

      return new OnboardingLocationsBinding((LinearLayout) rootView, onboardingEnableLocations,
          onboardingLocationsEnbaled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
