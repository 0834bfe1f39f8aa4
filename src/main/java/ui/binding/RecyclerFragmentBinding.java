/*
 * Binds a layout whose FrameLayout root holds one required RecyclerView. The root is exposed
 * twice, as rootView for getRoot and as the public root field, alongside the list. bind throws
 * NullPointerException naming recyclerView when the list is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout root;

  public final RecyclerView recyclerView;

  private RecyclerFragmentBinding(FrameLayout rootView, FrameLayout root,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecyclerFragmentBinding bind(View rootView) {
    // The only required child is the list; when it is missing the exception below is thrown.
    int id;
    missingId: {
      // The root is cast before the list lookup, so a root of another class fails with
      // ClassCastException even when the list exists. root and rootView end up as the same object.
      FrameLayout root = (FrameLayout) rootView;
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerFragmentBinding((FrameLayout) rootView, root, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
