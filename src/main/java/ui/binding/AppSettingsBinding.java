/*
 * Gives typed access to the views of the fragment_app_settings layout: three container rows, two
 * section headers and three switches. inflate builds the view tree and hands its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each required child by id,
 * stops at the first absent one and throws NullPointerException naming it. When all are present,
 * it casts the root to LinearLayout and stores every view in a final field, which callers then
 * read along with getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout containerLocationServices;

  public final LinearLayout containerPromotional;

  public final LinearLayout containerPushNotifications;

  public final TextView headerNotifications;

  public final TextView headerPrivacy;

  public final SwitchCompat switchLocation;

  public final SwitchCompat switchNotifications;

  public final SwitchCompat switchPromotional;

  /**
   * Only bind calls this, after its null checks, so every argument arrives non-null and the
   * constructor only stores them.
   */
  private AppSettingsBinding(LinearLayout rootView,
      LinearLayout containerLocationServices,
      LinearLayout containerPromotional,
      LinearLayout containerPushNotifications,
      TextView headerNotifications, TextView headerPrivacy,
      SwitchCompat switchLocation, SwitchCompat switchNotifications,
      SwitchCompat switchPromotional) {
    this.rootView = rootView;
    this.containerLocationServices = containerLocationServices;
    this.containerPromotional = containerPromotional;
    this.containerPushNotifications = containerPushNotifications;
    this.headerNotifications = headerNotifications;
    this.headerPrivacy = headerPrivacy;
    this.switchLocation = switchLocation;
    this.switchNotifications = switchNotifications;
    this.switchPromotional = switchPromotional;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not created
   * from any parent.
   */
  public static AppSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the root's layout params come from the
    // parent while the inflater still returns the layout's own root rather than the parent.
    // Attaching is then done by addView. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppSettingsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A labelled block: each break skips the return and jumps to the throw, with id still holding
    // the lookup that failed. For example, if the two container lookups succeed but
    // containerPushNotifications is absent, the message names that resource and no later id is
    // checked.
    missingId: {
      id = R.id.containerLocationServices;
      LinearLayout containerLocationServices = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLocationServices == null) {
        break missingId;
      }

      id = R.id.containerPromotional;
      LinearLayout containerPromotional = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPromotional == null) {
        break missingId;
      }

      id = R.id.containerPushNotifications;
      LinearLayout containerPushNotifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPushNotifications == null) {
        break missingId;
      }

      id = R.id.headerNotifications;
      TextView headerNotifications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerNotifications == null) {
        break missingId;
      }

      id = R.id.headerPrivacy;
      TextView headerPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerPrivacy == null) {
        break missingId;
      }

      id = R.id.switchLocation;
      SwitchCompat switchLocation = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      SwitchCompat switchNotifications = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switchPromotional;
      SwitchCompat switchPromotional = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchPromotional == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast of the root to LinearLayout throws
      // ClassCastException if the layout's root is another class.
      return new AppSettingsBinding((LinearLayout) rootView, containerLocationServices,
          containerPromotional, containerPushNotifications, headerNotifications, headerPrivacy,
          switchLocation, switchNotifications, switchPromotional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
