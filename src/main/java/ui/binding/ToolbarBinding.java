/*
 * Gives typed access to the views of the toolbar layout. The two inflate overloads inflate
 * R.layout.toolbar and pass the root to bind. bind looks up each required child by id, in a fixed
 * order, and either builds the binding or throws, naming the first id it could not find. rootView
 * and rootContainer hold the same RelativeLayout, so getRoot and the public field return one
 * object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

/**
 * View binding for the toolbar included as toolbarContainer. The root RelativeLayout is also
 * exposed as rootContainer.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and to rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView logoImageView, @NonNull RelativeLayout rootContainer,
      @NonNull TextView subTitle, @NonNull LinearLayout titleContainer, @NonNull TextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logoImageView = logoImageView;
    this.rootContainer = rootContainer;
    this.subTitle = subTitle;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // Attaching happens before bind runs, so a layout missing a required view is still added to
    // parent when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six children under rootView. The first lookup that returns null jumps past the
   * labelled block to the throw, and the rest are never searched.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootContainer is the root itself.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new ToolbarBinding((RelativeLayout) rootView, closeButton, logoImageView,
          rootContainer, subTitle, titleContainer, titleView, toolbar);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if closeButton is found but logoImageView is not, the message ends with
    // logoImageView's resource name and the four later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
