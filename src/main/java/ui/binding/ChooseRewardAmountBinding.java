/*
 * Binds the reward amount screen to typed fields covering its labels, stepper images, amount
 * input, image and redeem button. Callers either use an inflate overload, which builds the tree
 * and passes it to bind, or call bind on a tree they already have. bind looks up ten children in a
 * fixed order. It stops at the first one that is absent and throws with that child's resource
 * name. Otherwise every field is non-null and keeps the same view for the binding's lifetime.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseRewardAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chooseLabel;

  @NonNull
  public final AppCompatImageView decrementButton;

  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final AppCompatImageView iceCreamImage;

  @NonNull
  public final AppCompatImageView incrementButton;

  @NonNull
  public final AppCompatButton redeemRewardsButton;

  @NonNull
  public final FrameLayout redemptionAmountContainer;

  @NonNull
  public final TextInputEditText redemptionAmountEditText;

  @NonNull
  public final TextInputLayout redemptionAmountLayout;

  @NonNull
  public final AppCompatTextView rewardsLabel;

  private ChooseRewardAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chooseLabel, @NonNull AppCompatImageView decrementButton,
      @NonNull AppCompatTextView disclaimerText, @NonNull AppCompatImageView iceCreamImage,
      @NonNull AppCompatImageView incrementButton, @NonNull AppCompatButton redeemRewardsButton,
      @NonNull FrameLayout redemptionAmountContainer,
      @NonNull TextInputEditText redemptionAmountEditText,
      @NonNull TextInputLayout redemptionAmountLayout, @NonNull AppCompatTextView rewardsLabel) {
    this.rootView = rootView;
    this.chooseLabel = chooseLabel;
    this.decrementButton = decrementButton;
    this.disclaimerText = disclaimerText;
    this.iceCreamImage = iceCreamImage;
    this.incrementButton = incrementButton;
    this.redeemRewardsButton = redeemRewardsButton;
    this.redemptionAmountContainer = redemptionAmountContainer;
    this.redemptionAmountEditText = redemptionAmountEditText;
    this.redemptionAmountLayout = redemptionAmountLayout;
    this.rewardsLabel = rewardsLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRewardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes out with no layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRewardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching parent.
    // Whether it is attached is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_choose_reward_amount, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRewardAmountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Lookups run in declaration order, so when several views are missing the error names the
    // earliest. For example, with decrementButton and rewardsLabel both absent, chooseLabel is
    // found, the break happens with id at R.id.decrementButton, and the message ends in
    // ":id/decrementButton".
    missingId: {
      id = R.id.chooseLabel;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing matches. If a match has a different type, the assignment
      // throws ClassCastException.
      AppCompatTextView chooseLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseLabel == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      AppCompatImageView decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.iceCreamImage;
      AppCompatImageView iceCreamImage = ViewBindings.findChildViewById(rootView, id);
      if (iceCreamImage == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      AppCompatImageView incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.redeemRewardsButton;
      AppCompatButton redeemRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsButton == null) {
        break missingId;
      }

      id = R.id.redemptionAmountContainer;
      FrameLayout redemptionAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (redemptionAmountContainer == null) {
        break missingId;
      }

      id = R.id.redemptionAmountEditText;
      // The edit text and its surrounding input layout have separate ids, and both are required.
      // Dropping either id from the layout makes bind throw.
      TextInputEditText redemptionAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (redemptionAmountEditText == null) {
        break missingId;
      }

      id = R.id.redemptionAmountLayout;
      TextInputLayout redemptionAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (redemptionAmountLayout == null) {
        break missingId;
      }

      id = R.id.rewardsLabel;
      AppCompatTextView rewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ChooseRewardAmountBinding((ConstraintLayout) rootView, chooseLabel,
          decrementButton, disclaimerText, iceCreamImage, incrementButton, redeemRewardsButton,
          redemptionAmountContainer, redemptionAmountEditText, redemptionAmountLayout,
          rewardsLabel);
    }
    // getResourceName returns the full "package:type/entry" form, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
