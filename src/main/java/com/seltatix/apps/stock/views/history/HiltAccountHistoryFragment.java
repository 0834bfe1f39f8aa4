/*
 * Gives AccountHistoryFragment its Hilt wiring. On attach, the fragment wraps its host context in
 * a Hilt context wrapper and injects its fields once through the fragment component, cast to
 * AccountHistoryFragmentInjector. getContext and the layout inflater hand out that wrapper instead
 * of the raw context. The component manager is built lazily under a lock. A second attach is
 * rejected when it names a different activity from the one already wrapped.
 */
package com.seltatix.apps.stock.views.history;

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

public abstract class HiltAccountHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first setupContext and kept afterwards, so later attaches reuse the first wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the flag once, alongside the wrapper; when true, getContext keeps returning the
   * wrapper even after the raw context is gone.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltAccountHistoryFragment() {
    super();
  }

  HiltAccountHistoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void setupContext() {
    // Only the first call builds the wrapper; it needs super.getContext() to be non-null at that
    // moment, which the onAttach callers ensure.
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
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Runs from either onAttach overload; the flag makes the second one a no-op.
   */
  protected void injectOnce() {
    if (!injected) {
      // Set before inject, so a throwing inject is not retried on a later attach.
      injected = true;
      ((AccountHistoryFragmentInjector) generatedComponent()).inject((AccountHistoryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach the raw context is null and the flag is false, so callers get null rather than
    // an empty wrapper; after detach with the flag true, the old wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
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
    // The wrapper must exist before injection so that context-dependent bindings see the wrapped
    // context.
    setupContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper makes views inflated by this fragment carry a context
    // tied to its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach, when no wrapper exists yet, or when the wrapper's activity is this
    // one; re-attaching an instance to activity B after it wrapped activity A fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    injectOnce();
  }
}
