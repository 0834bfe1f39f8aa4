/*
 * Adds Hilt wiring beneath DashboardHomeFragment. When either onAttach overload runs, the fragment
 * builds a context wrapper tied to its component. It then has the fragment component, cast to
 * DashboardHomeFragmentInjector, inject its fields once. getContext and onGetLayoutInflater return
 * wrapped contexts. The component manager is created lazily with double-checked locking. The
 * Activity overload refuses a re-attach to a different activity than the one first wrapped.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDashboardHomeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by setupContext and never cleared, so it outlives detach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; when true, getContext returns the retained wrapper even if
   * the raw context is null.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * One-shot guard shared by both onAttach overloads.
   */
  private boolean injected = false;

  HiltDashboardHomeFragment() {
    super();
  }

  HiltDashboardHomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void setupContext() {
    // Only the first call builds anything, and it needs a non-null raw context, which onAttach
    // provides.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Runs at most once; the outer null check spares later calls the lock.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Set first, so a repeat attach or a throwing inject does not lead to a second injection.
      injected = true;
      ((DashboardHomeFragmentInjector) generatedComponent()).inject((DashboardHomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false and the raw context null, so null is
    // returned instead of building a wrapper from null.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // From here, callers always get the same wrapper object, never the raw host context.
    setupContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Order matters: the wrapper must exist before inject so that bindings read the wrapped
    // context.
    setupContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper linked to this fragment, so they can reach its
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means first attach and passes; otherwise the wrapped activity must be the
    // same instance, so moving the fragment to a new activity throws IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    injectOnce();
  }
}
