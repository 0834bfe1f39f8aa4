/*
 * Gives AppProfileFragment a Hilt fragment component, a fragment-bound context wrapper, and single
 * member injection on attach. Either onAttach overload creates the wrapper once and calls
 * injectIfNeeded. getContext, the layout inflater and the ViewModel factory expose Hilt's
 * wrappers, and generatedComponent uses one component manager built lazily under componentLock.
 */
package com.seltatix.apps.stock.views.profile.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseAppProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call and never cleared, so later calls reuse the
   * same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * True when FragmentGetContextFix is disabled; it is only assigned after componentContext is
   * set.
   */
  private boolean needsContextCheck;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseAppProfileFragment() {
    super();
  }

  BaseAppProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The stored wrapper is read before ensureComponentContext, so a first attach passes; a
    // reattach to another activity throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field skips the lock once set, and the second check
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so a nested or repeated call skips injection, and a failed
      // injection is not retried.
      injected = true;
      ((AppProfileEntryPoint) generatedComponent()).inject(((AppProfileFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null unless the fix flag is disabled; in that case
    // needsContextCheck is true, the wrapper already exists, and it is returned.
    if (super.getContext() == null && !needsContextCheck) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fragment's onAttach(Context) forwards to the Activity overload when the host has an
    // activity, so this can follow that path; both steps are idempotent.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper bound to this fragment lets inflated views reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
