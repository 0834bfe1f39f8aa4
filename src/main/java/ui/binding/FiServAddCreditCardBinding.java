/*
 * Binds the activity_fi_serv_add_credit_card layout: a nested toolbar binding and a WebView under
 * a ConstraintLayout root. bind looks up the toolbar container first, lets AppToolbarBinding.bind
 * bind the views inside it, then finds the WebView. The first missing ID ends the search with a
 * NullPointerException that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class FiServAddCreditCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppToolbarBinding toolbar;

  public final WebView webView;

  private FiServAddCreditCardBinding(ConstraintLayout rootView,
      AppToolbarBinding toolbar, WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FiServAddCreditCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FiServAddCreditCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fi_serv_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FiServAddCreditCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarContainer;
      // Found as a plain View, so any container type passes. AppToolbarBinding.bind then binds the
      // views inside it.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // If AppToolbarBinding.bind throws, the WebView lookup never runs, and the error comes from
      // the nested binding rather than from this method.
      AppToolbarBinding toolbar = AppToolbarBinding.bind(toolbarContainer);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new FiServAddCreditCardBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
