/*
 * Gives DashboardScanFragment a Hilt fragment component, a fragment-bound context wrapper, and
 * member injection that runs once, on attach. Each onAttach overload builds the wrapper if it is
 * missing and calls inject. getContext, onGetLayoutInflater and the ViewModel factory return
 * Hilt's wrappers, and generatedComponent shares one lazily built component manager.
 */
package com.seltatix.apps.stock.views.scan;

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

public abstract class BaseDashboardScanFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context and kept for the fragment's lifetime, across detach.
   */
  private ContextWrapper componentContext;

  /**
   * Assigned only with componentContext; true when FragmentGetContextFix is disabled, so
   * getContext keeps returning the wrapper after detach.
   */
  private boolean needsContextCheck;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseDashboardScanFragment() {
    super();
  }

  BaseDashboardScanFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means this is the first attach; otherwise the wrapper's activity must match
    // the new one, or IllegalStateException is thrown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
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
    // The volatile first check avoids locking once the manager exists, and the check inside the
    // lock stops it from being created twice.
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

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so repeated attaches or a failed injection never inject
      // again.
      injected = true;
      ((DashboardScanEntryPoint) generatedComponent()).inject(((DashboardScanFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Detached and with the fix enabled, the method returns null like a plain Fragment; otherwise
    // the wrapper is returned, and it already exists whenever needsContextCheck is true.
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
    // Can follow the Activity overload, which Fragment's onAttach(Context) calls when the host has
    // an activity; both steps then do nothing.
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
