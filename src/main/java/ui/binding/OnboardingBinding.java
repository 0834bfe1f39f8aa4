/*
 * Binds the onboarding screen: a pager, its tab-based page indicator, left and right scroll
 * images, a skip text and a bottom container positioned by a guideline. The inflate overloads
 * build the tree and pass it to bind, or callers can call bind on an existing tree. bind looks up
 * seven children in a fixed order and throws at the first one absent. So a returned binding always
 * has every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonScrollLeft;

  @NonNull
  public final ImageView buttonScrollRight;

  /**
   * The indicator is typed as a TabLayout. The view with this id must really be one, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final TabLayout circlePageIndicator;

  @NonNull
  public final LinearLayout commonBottomContainer;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing. bind
   * still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottomLine;

  @NonNull
  public final ToolkitUnderlinedTextView skipTextButton;

  @NonNull
  public final ViewPager viewPager;

  private OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonScrollLeft, @NonNull ImageView buttonScrollRight,
      @NonNull TabLayout circlePageIndicator, @NonNull LinearLayout commonBottomContainer,
      @NonNull Guideline guidelineBottomLine, @NonNull ToolkitUnderlinedTextView skipTextButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonScrollLeft = buttonScrollLeft;
    this.buttonScrollRight = buttonScrollRight;
    this.circlePageIndicator = circlePageIndicator;
    this.commonBottomContainer = commonBottomContainer;
    this.guidelineBottomLine = guidelineBottomLine;
    this.skipTextButton = skipTextButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds layout params that fit parent. Attaching
    // is left to the flag below.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Each break exits with id still pointing at the failed lookup. For example, if only viewPager
    // is missing, the first six lookups pass and the message ends in ":id/viewPager".
    missingId: {
      id = R.id.buttonScrollLeft;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view matches.
      ImageView buttonScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonScrollLeft == null) {
        break missingId;
      }

      id = R.id.buttonScrollRight;
      ImageView buttonScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonScrollRight == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      TabLayout circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.commonBottomContainer;
      LinearLayout commonBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonBottomContainer == null) {
        break missingId;
      }

      id = R.id.guidelineBottomLine;
      Guideline guidelineBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomLine == null) {
        break missingId;
      }

      id = R.id.skipTextButton;
      ToolkitUnderlinedTextView skipTextButton = ViewBindings.findChildViewById(rootView, id);
      if (skipTextButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OnboardingBinding((ConstraintLayout) rootView, buttonScrollLeft,
          buttonScrollRight, circlePageIndicator, commonBottomContainer, guidelineBottomLine,
          skipTextButton, viewPager);
    }
    // getResourceName gives the full "package:type/entry" form and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
