/*
 * Binds the views of the activity_debug_panel layout to typed public fields, so callers can reach
 * them without their own lookups. Either inflate overload inflates the layout without attaching
 * it, may add it to the parent, and hands the root to bind. bind looks up each required child by
 * ID in a fixed order. The first lookup that returns null stops the search, and bind throws a
 * NullPointerException that names that ID. An instance is built only when every lookup succeeds,
 * and its final fields are set once in the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.zipscene.mobile.sns.R;

public final class DebugPanelBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final SwitchMaterial backStackDebugOverlaySwitch;

  public final DrabeLioButton debugLogoutButton;

  public final DrabeLioButton debugToolkitButton;

  public final DrabeLioButton exportRealmByEmailButton;

  public final RelativeLayout firebaseContainer;

  public final DrabeLioTextView firebaseTextView;

  public final DrabeLioTextView firebaseTextViewHeader;

  public final DrabeLioTextView gitBranchText;

  public final DrabeLioTextView gitBranchTextHeader;

  public final DrabeLioTextView gitCommitText;

  public final RelativeLayout gitInfoContainer;

  /**
   * Same object as rootView: bind casts the root itself here instead of looking up a child, so
   * this always equals getRoot().
   */
  public final RelativeLayout rootLayout;

  public final RelativeLayout permissionsContainer;

  public final DrabeLioTextView permissionsHeader;

  public final DrabeLioTextView permissionsTextView;

  public final DrabeLioButton realmFileButton;

  public final ScrollView scrollView;

  public final DrabeLioButton sharedPrefsButton;

  public final RelativeLayout urlContainer;

  public final RelativeLayout urlContainer2;

  public final DrabeLioTextView urlHeader;

  public final DrabeLioTextView urlHeader2;

  public final View viewSplit;

  public final View viewSplit3;

  public final View viewSplit4;

  public final View viewSplit5;

  public final View viewSplit6;

  public final View viewSplit7;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null. The
   * parameter order must match the call in bind. Many neighbouring parameters share a type
   * (several DrabeLioTextView, DrabeLioButton and View), so swapping two of them would still
   * compile and silently bind the wrong view.
   */
  private DebugPanelBinding(RelativeLayout rootView,
      SwitchMaterial backStackDebugOverlaySwitch, DrabeLioButton debugLogoutButton,
      DrabeLioButton debugToolkitButton, DrabeLioButton exportRealmByEmailButton,
      RelativeLayout firebaseContainer, DrabeLioTextView firebaseTextView,
      DrabeLioTextView firebaseTextViewHeader, DrabeLioTextView gitBranchText,
      DrabeLioTextView gitBranchTextHeader, DrabeLioTextView gitCommitText,
      RelativeLayout gitInfoContainer, RelativeLayout rootLayout,
      RelativeLayout permissionsContainer, DrabeLioTextView permissionsHeader,
      DrabeLioTextView permissionsTextView, DrabeLioButton realmFileButton,
      ScrollView scrollView, DrabeLioButton sharedPrefsButton,
      RelativeLayout urlContainer, RelativeLayout urlContainer2,
      DrabeLioTextView urlHeader, DrabeLioTextView urlHeader2,
      View viewSplit, View viewSplit3, View viewSplit4,
      View viewSplit5, View viewSplit6, View viewSplit7) {
    this.rootView = rootView;
    this.backStackDebugOverlaySwitch = backStackDebugOverlaySwitch;
    this.debugLogoutButton = debugLogoutButton;
    this.debugToolkitButton = debugToolkitButton;
    this.exportRealmByEmailButton = exportRealmByEmailButton;
    this.firebaseContainer = firebaseContainer;
    this.firebaseTextView = firebaseTextView;
    this.firebaseTextViewHeader = firebaseTextViewHeader;
    this.gitBranchText = gitBranchText;
    this.gitBranchTextHeader = gitBranchTextHeader;
    this.gitCommitText = gitCommitText;
    this.gitInfoContainer = gitInfoContainer;
    this.rootLayout = rootLayout;
    this.permissionsContainer = permissionsContainer;
    this.permissionsHeader = permissionsHeader;
    this.permissionsTextView = permissionsTextView;
    this.realmFileButton = realmFileButton;
    this.scrollView = scrollView;
    this.sharedPrefsButton = sharedPrefsButton;
    this.urlContainer = urlContainer;
    this.urlContainer2 = urlContainer2;
    this.urlHeader = urlHeader;
    this.urlHeader2 = urlHeader2;
    this.viewSplit = viewSplit;
    this.viewSplit3 = viewSplit3;
    this.viewSplit4 = viewSplit4;
    this.viewSplit5 = viewSplit5;
    this.viewSplit6 = viewSplit6;
    this.viewSplit7 = viewSplit7;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to resolve the layout root's layout params
   * against, and nothing is attached.
   */
  public static DebugPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DebugPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root.
    // Attaching is left to the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_debug_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * id always holds the last ID tried. Any break out of the labelled block skips the return and
   * reaches the throw, which uses id to name the missing view. For example, if debugLogoutButton
   * is absent, id is R.id.debugLogoutButton at the break, and the message is "Missing required
   * view with ID: " followed by that resource's name in the package:type/entry form.
   */
  public static DebugPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backStackDebugOverlaySwitch;
      // findChildViewById searches the root's descendants for the ID. Its generic result is cast
      // to the declared type, so a view of another class under this ID fails with
      // ClassCastException rather than null.
      SwitchMaterial backStackDebugOverlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (backStackDebugOverlaySwitch == null) {
        break missingId;
      }

      id = R.id.debugLogoutButton;
      DrabeLioButton debugLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (debugLogoutButton == null) {
        break missingId;
      }

      id = R.id.debugToolkitButton;
      DrabeLioButton debugToolkitButton = ViewBindings.findChildViewById(rootView, id);
      if (debugToolkitButton == null) {
        break missingId;
      }

      // The field name and the layout ID differ here (exportRealmByEmailBtn), so renaming the
      // field does not change which view is found.
      id = R.id.exportRealmByEmailBtn;
      DrabeLioButton exportRealmByEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (exportRealmByEmailButton == null) {
        break missingId;
      }

      id = R.id.firebaseContainer;
      RelativeLayout firebaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (firebaseContainer == null) {
        break missingId;
      }

      id = R.id.firebaseTextView;
      DrabeLioTextView firebaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (firebaseTextView == null) {
        break missingId;
      }

      id = R.id.firebaseTextViewHeader;
      DrabeLioTextView firebaseTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (firebaseTextViewHeader == null) {
        break missingId;
      }

      id = R.id.gitBranchText;
      DrabeLioTextView gitBranchText = ViewBindings.findChildViewById(rootView, id);
      if (gitBranchText == null) {
        break missingId;
      }

      id = R.id.gitBranchTextHeader;
      DrabeLioTextView gitBranchTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (gitBranchTextHeader == null) {
        break missingId;
      }

      id = R.id.gitCommitText;
      DrabeLioTextView gitCommitText = ViewBindings.findChildViewById(rootView, id);
      if (gitCommitText == null) {
        break missingId;
      }

      id = R.id.gitInfoContainer;
      RelativeLayout gitInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gitInfoContainer == null) {
        break missingId;
      }

      // No lookup is done for this one: the root itself is cast. If the root is not a
      // RelativeLayout, a ClassCastException is thrown here, after the earlier lookups and before
      // the later ones.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.permissionsContainer;
      RelativeLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      id = R.id.permissionsHeader;
      DrabeLioTextView permissionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionsHeader == null) {
        break missingId;
      }

      id = R.id.permissionsTextView;
      DrabeLioTextView permissionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTextView == null) {
        break missingId;
      }

      id = R.id.realmFileButton;
      DrabeLioButton realmFileButton = ViewBindings.findChildViewById(rootView, id);
      if (realmFileButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Bound from the ID sharedPrefsBtn, not from a name that matches the field.
      id = R.id.sharedPrefsBtn;
      DrabeLioButton sharedPrefsButton = ViewBindings.findChildViewById(rootView, id);
      if (sharedPrefsButton == null) {
        break missingId;
      }

      id = R.id.urlContainer;
      RelativeLayout urlContainer = ViewBindings.findChildViewById(rootView, id);
      if (urlContainer == null) {
        break missingId;
      }

      id = R.id.urlContainer2;
      RelativeLayout urlContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (urlContainer2 == null) {
        break missingId;
      }

      id = R.id.urlHeader;
      DrabeLioTextView urlHeader = ViewBindings.findChildViewById(rootView, id);
      if (urlHeader == null) {
        break missingId;
      }

      id = R.id.urlHeader2;
      DrabeLioTextView urlHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (urlHeader2 == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      // The divider views are taken as plain View, so any view class under these IDs passes.
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.viewSplit3;
      View viewSplit3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit3 == null) {
        break missingId;
      }

      id = R.id.viewSplit4;
      View viewSplit4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit4 == null) {
        break missingId;
      }

      id = R.id.viewSplit5;
      View viewSplit5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit5 == null) {
        break missingId;
      }

      id = R.id.viewSplit6;
      View viewSplit6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit6 == null) {
        break missingId;
      }

      id = R.id.viewSplit7;
      View viewSplit7 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit7 == null) {
        break missingId;
      }

      // The first argument and rootLayout are both the same rootView cast to RelativeLayout.
      return new DebugPanelBinding((RelativeLayout) rootView, backStackDebugOverlaySwitch,
          debugLogoutButton, debugToolkitButton, exportRealmByEmailButton, firebaseContainer,
          firebaseTextView, firebaseTextViewHeader, gitBranchText, gitBranchTextHeader,
          gitCommitText, gitInfoContainer, rootLayout, permissionsContainer, permissionsHeader,
          permissionsTextView, realmFileButton, scrollView, sharedPrefsButton, urlContainer,
          urlContainer2, urlHeader, urlHeader2, viewSplit, viewSplit3, viewSplit4, viewSplit5,
          viewSplit6, viewSplit7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a resource exception, so
    // callers must catch that type to handle a layout without one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
