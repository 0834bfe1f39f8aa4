/*
 * Wraps an already inflated toolbar layout and resolves its child views once, so callers get typed
 * fields instead of repeated lookups. bind makes eight lookups by id in a fixed order, then casts
 * the root to RelativeLayout and exposes it twice, as rootView through getRoot and as
 * toolbarContainer. The first child that cannot be found stops binding with a NullPointerException
 * naming that view's resource, so a half-built binding is never returned.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppToolbarBinding implements ViewBinding {
  /**
   * Same object as toolbarContainer; kept private and reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appToolbarCartActionButton;

  @NonNull
  public final TextView appToolbarCartProductsBadge;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final DrabeLioTextView titleView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  private AppToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appToolbarCartActionButton,
      @NonNull TextView appToolbarCartProductsBadge, @NonNull ImageView closeBtn, @NonNull ImageView logoImageView,
      @NonNull TextView subTitleView, @NonNull DrabeLioTextView titleView,
      @NonNull LinearLayout titleContainer, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.appToolbarCartActionButton = appToolbarCartActionButton;
    this.appToolbarCartProductsBadge = appToolbarCartProductsBadge;
    this.closeBtn = closeBtn;
    this.logoImageView = logoImageView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order written, so the reported id is the first missing one: with both
   * closeBtn and toolbar absent, the message names closeBtn, as a resource name ending in
   * id/closeBtn. Each cast assumes the id sits on a view of the declared type, and a mismatch
   * throws ClassCastException instead of the NullPointerException.
   */
  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // A view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appToolbarCartActionButton;
      ImageView appToolbarCartActionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appToolbarCartActionButton == null) {
        break missingId;
      }

      id = R.id.appToolbarCartProductsBadge;
      TextView appToolbarCartProductsBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appToolbarCartProductsBadge == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The logo field is filled from an id whose name differs from the field name, so search the
      // layout by this id, not by logoImageView.
      id = R.id.drabelio_logo;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from a different R class, so the layout's title
      // view must carry that exact id.
      id = com.braze.ui.R.id.title;
      DrabeLioTextView titleView = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarContainer and rootView are the same object. Both casts throw ClassCastException unless
      // the layout root is a RelativeLayout.
      RelativeLayout toolbarContainer = (RelativeLayout) rootView;

      return new AppToolbarBinding((RelativeLayout) rootView, appToolbarCartActionButton, appToolbarCartProductsBadge, closeBtn,
          logoImageView, subTitleView, titleView, titleContainer, toolbar, toolbarContainer);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
