/*
 * Connects an OfferDetailsFragment to Hilt by wrapping its context, creating a single
 * FragmentComponentManager on demand and injecting members the first time the fragment attaches.
 * Each onAttach overload first makes sure the wrapper exists and then calls injectOnce.
 * getContext, the layout inflater and the default view-model factory all route through Hilt-aware
 * objects tied to this fragment. The wrapper, the manager and the injected flag are the state
 * shared between these calls.
 */
package com.seltatix.apps.stock.views.order.offers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOfferDetailsBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set from FragmentGetContextFix alongside the wrapper; when true, getContext still returns the
   * cached wrapper once the fragment has no base context.
   */
  private boolean contextReady;

  private ContextWrapper contextWrapper;

  /**
   * Volatile, so the double-checked lock in componentManager publishes a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures members are injected once per instance, even though two attach callbacks both call
   * injectOnce.
   */
  private boolean injected = false;

  HiltOfferDetailsBaseFragment() {
  }

  HiltOfferDetailsBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The first wrapper is kept for the life of the instance, so a change of base context is caught
   * in onAttach(Activity), not here.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
      // The flag is set ahead of injection, so an exception from inject leaves the fragment marked
      // as injected.
      injected = true;
      ((OfferDetailsInjector) generatedComponent()).inject((OfferDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when there is no base context and the fix flag was not reported as
    // disabled.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed through Hilt's fragment factory, so view models for this
    // fragment are created through it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedActivity = contextWrapper;
    // Fails when an earlier attach wrapped a different activity than the one now attaching.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
