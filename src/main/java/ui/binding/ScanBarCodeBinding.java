/*
 * Binds the barcode scanning screen: a camera preview, a card used as status bar spacing, and a
 * toolbar handled by its own nested binding. The inflate overloads build the tree and pass it to
 * bind. bind looks up the preview and card directly, then finds the toolbar container and binds it
 * through AppToolbarBinding. The toolbar's inner views are therefore resolved by that class, not
 * here.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanBarCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final CardView statusBarSpace;

  /**
   * A nested binding rather than a View, built from the view whose id is toolbarContainer.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  private ScanBarCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull CardView statusBarSpace,
      @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.statusBarSpace = statusBarSpace;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_bar_code, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBarCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      // The id is R.id.previewView, unlike the field name, so a failure here reports
      // "previewView".
      id = R.id.previewView;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      CardView statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Fetched as a plain View because it is only passed on to AppToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the container is found. Any exception from AppToolbarBinding.bind
      // propagates out of this method without reaching the throw below.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ScanBarCodeBinding((ConstraintLayout) rootView, cameraPreview, statusBarSpace,
          binding_toolbar);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
