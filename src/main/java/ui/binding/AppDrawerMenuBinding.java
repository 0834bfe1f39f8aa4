/*
 * Wraps the drawer menu layout. inflate() builds the view tree from the layout resource and hands
 * its root to bind(). bind() looks up each required child by ID and either returns a binding
 * holding all of them or throws, naming the first one not found. The instance keeps only final
 * references, so each field points at the same view for the binding's life, and callers reach the
 * menu's buttons, texts, groups and layout helpers without repeated lookups. bind() can also be
 * called directly on a root inflated elsewhere, as long as that root is a ConstraintLayout whose
 * descendants carry every listed ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

/**
 * Generated binding class for the layout view_app_drawer_menu.xml
 */
public final class AppDrawerMenuBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated tree. bind() casts the passed view to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ToolkitUnderlinedTextView aboutUsBtn;

  /**
   * A ConstraintLayout helper rather than a visible control, but it is still a child view with an
   * ID, so bind() requires it like any button.
   */
  public final Barrier barrierTopInformationLinks;

  public final ImageView closeBtn;

  public final ToolkitUnderlinedTextView contactUsBtn;

  /**
   * Looked up under the ID drawerGuestWelcomeLine2, so the field name and the layout ID differ;
   * renaming either side means changing the lookup in bind() to match.
   */
  public final TextView guestWelcomeLine2;

  public final AppCompatImageView facebookBtn;

  public final ToolkitUnderlinedTextView faqBtn;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on this one field shows or hides that set of views together.
   */
  public final Group guestGroup;

  public final TextView guestWelcome;

  /**
   * The three guidelines are invisible positioning helpers; they are held here because bind()
   * finds and requires them.
   */
  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final CardView headerView;

  public final TextView inboxBtn;

  public final LinearLayout informationLinksLayout;

  public final AppCompatImageView instagramBtn;

  public final DrabeLioButton logInBtn;

  public final ToolkitUnderlinedTextView nutritionInformationBtn;

  public final TextView paymentMethodsBtn;

  public final ToolkitUnderlinedTextView privacyPolicyBtn;

  public final TextView profileBtn;

  public final TextView recentFavoriteOrdersBtn;

  public final TextView rewardHistoryBtn;

  public final TextView rewardsBtn;

  public final TextView settingsBtn;

  public final DrabeLioButton signOutBtn;

  public final DrabeLioButton signUpBtn;

  public final ToolkitUnderlinedTextView termsConditionsBtn;

  public final AppCompatImageView twitterBtn;

  public final TextView userAddressesBtn;

  /**
   * A second Group, handled like guestGroup: setting its visibility affects every view it
   * references in the layout.
   */
  public final Group userGroup;

  public final TextView userWelcome;

  public final TextView versionNumber;

  /**
   * Only bind() calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private AppDrawerMenuBinding(ConstraintLayout rootView, ToolkitUnderlinedTextView aboutUsBtn,
      Barrier barrierTopInformationLinks, ImageView closeBtn,
      ToolkitUnderlinedTextView contactUsBtn, TextView guestWelcomeLine2,
      AppCompatImageView facebookBtn, ToolkitUnderlinedTextView faqBtn, Group guestGroup,
      TextView guestWelcome, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, CardView headerView, TextView inboxBtn,
      LinearLayout informationLinksLayout, AppCompatImageView instagramBtn, DrabeLioButton logInBtn,
      ToolkitUnderlinedTextView nutritionInformationBtn, TextView paymentMethodsBtn,
      ToolkitUnderlinedTextView privacyPolicyBtn, TextView profileBtn,
      TextView recentFavoriteOrdersBtn, TextView rewardHistoryBtn, TextView rewardsBtn,
      TextView settingsBtn, DrabeLioButton signOutBtn, DrabeLioButton signUpBtn,
      ToolkitUnderlinedTextView termsConditionsBtn, AppCompatImageView twitterBtn,
      TextView userAddressesBtn, Group userGroup, TextView userWelcome, TextView versionNumber) {
    this.rootView = rootView;
    this.aboutUsBtn = aboutUsBtn;
    this.barrierTopInformationLinks = barrierTopInformationLinks;
    this.closeBtn = closeBtn;
    this.contactUsBtn = contactUsBtn;
    this.guestWelcomeLine2 = guestWelcomeLine2;
    this.facebookBtn = facebookBtn;
    this.faqBtn = faqBtn;
    this.guestGroup = guestGroup;
    this.guestWelcome = guestWelcome;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerView = headerView;
    this.inboxBtn = inboxBtn;
    this.informationLinksLayout = informationLinksLayout;
    this.instagramBtn = instagramBtn;
    this.logInBtn = logInBtn;
    this.nutritionInformationBtn = nutritionInformationBtn;
    this.paymentMethodsBtn = paymentMethodsBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.profileBtn = profileBtn;
    this.recentFavoriteOrdersBtn = recentFavoriteOrdersBtn;
    this.rewardHistoryBtn = rewardHistoryBtn;
    this.rewardsBtn = rewardsBtn;
    this.settingsBtn = settingsBtn;
    this.signOutBtn = signOutBtn;
    this.signUpBtn = signUpBtn;
    this.termsConditionsBtn = termsConditionsBtn;
    this.twitterBtn = twitterBtn;
    this.userAddressesBtn = userAddressesBtn;
    this.userGroup = userGroup;
    this.userWelcome = userWelcome;
    this.versionNumber = versionNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind(), which is the view to attach or use
    // as content.
    return rootView;
  }

  public static AppDrawerMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build the root's layout params
    // from the parent's type. Passing false keeps the call returning the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.view_app_drawer_menu, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any addView, so if an ID is missing, the exception comes after the view is
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks the required IDs in a fixed order and stops at the first failure; the IDs after it are
   * never looked up.
   */
  public static AppDrawerMenuBinding bind(View rootView) {
    int id;
    // A failed check leaves this labeled block with break, skipping the return and falling through
    // to the error below. The return is reached only when every lookup succeeds.
    missingId: {
      // id is assigned before each lookup, so when a break runs it still holds the ID that just
      // failed.
      id = R.id.aboutUsBtn;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent. The cast fails with ClassCastException, not the missing-view error, if the found
      // view has another type.
      ToolkitUnderlinedTextView aboutUsBtn = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBtn == null) {
        break missingId;
      }

      // Helpers such as this barrier, the guidelines and the groups go through the same null
      // check, so removing one from the layout makes bind() throw.
      id = R.id.barrierTopInformationLinks;
      Barrier barrierTopInformationLinks = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrierTopInformationLinks == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contactUsBtn;
      ToolkitUnderlinedTextView contactUsBtn = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contactUsBtn == null) {
        break missingId;
      }

      // Example: if the layout has the four views above but lacks drawerGuestWelcomeLine2, id
      // equals that ID when the break runs, and the message names it.
      id = R.id.drawerGuestWelcomeLine2;
      TextView guestWelcomeLine2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guestWelcomeLine2 == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      AppCompatImageView facebookBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.faqBtn;
      ToolkitUnderlinedTextView faqBtn = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.guestGroup;
      Group guestGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guestGroup == null) {
        break missingId;
      }

      id = R.id.guestWelcome;
      TextView guestWelcome = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guestWelcome == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // Only the card itself is required here. Views nested inside it are still found by the other
      // lookups, since the search covers the whole tree under rootView.
      id = R.id.headerView;
      CardView headerView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inboxBtn;
      TextView inboxBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inboxBtn == null) {
        break missingId;
      }

      id = R.id.informationLinksLayout;
      LinearLayout informationLinksLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (informationLinksLayout == null) {
        break missingId;
      }

      id = R.id.instagramBtn;
      AppCompatImageView instagramBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (instagramBtn == null) {
        break missingId;
      }

      // logInBtn, signOutBtn and signUpBtn are all cast to the custom button type, so a plain
      // Button under one of these IDs would fail the cast.
      id = R.id.logInBtn;
      DrabeLioButton logInBtn = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logInBtn == null) {
        break missingId;
      }

      id = R.id.nutritionInformationBtn;
      ToolkitUnderlinedTextView nutritionInformationBtn = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nutritionInformationBtn == null) {
        break missingId;
      }

      id = R.id.paymentMethodsBtn;
      TextView paymentMethodsBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      ToolkitUnderlinedTextView privacyPolicyBtn = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.profileBtn;
      TextView profileBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      id = R.id.recentFavoriteOrdersBtn;
      TextView recentFavoriteOrdersBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recentFavoriteOrdersBtn == null) {
        break missingId;
      }

      id = R.id.rewardHistoryBtn;
      TextView rewardHistoryBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardHistoryBtn == null) {
        break missingId;
      }

      id = R.id.rewardsBtn;
      TextView rewardsBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardsBtn == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      TextView settingsBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.signOutBtn;
      DrabeLioButton signOutBtn = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      DrabeLioButton signUpBtn = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.termsConditionsBtn;
      ToolkitUnderlinedTextView termsConditionsBtn = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsBtn == null) {
        break missingId;
      }

      id = R.id.twitterBtn;
      AppCompatImageView twitterBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      id = R.id.userAddressesBtn;
      TextView userAddressesBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userAddressesBtn == null) {
        break missingId;
      }

      id = R.id.userGroup;
      Group userGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.userWelcome;
      TextView userWelcome = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userWelcome == null) {
        break missingId;
      }

      // Checked last, so if this view and an earlier one are both absent, the earlier ID is the
      // one reported.
      id = R.id.versionNumber;
      TextView versionNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root type is checked only
      // here, so a root that is not a ConstraintLayout passes every lookup and then throws
      // ClassCastException.
      return new AppDrawerMenuBinding((ConstraintLayout) rootView, aboutUsBtn,
          barrierTopInformationLinks, closeBtn, contactUsBtn, guestWelcomeLine2, facebookBtn,
          faqBtn, guestGroup, guestWelcome, guidelineBottom, guidelineEnd, guidelineStart,
          headerView, inboxBtn, informationLinksLayout, instagramBtn, logInBtn,
          nutritionInformationBtn, paymentMethodsBtn, privacyPolicyBtn, profileBtn,
          recentFavoriteOrdersBtn, rewardHistoryBtn, rewardsBtn, settingsBtn, signOutBtn, signUpBtn,
          termsConditionsBtn, twitterBtn, userAddressesBtn, userGroup, userWelcome, versionNumber);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a layout that drops a required view fails when bind()
    // runs rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
