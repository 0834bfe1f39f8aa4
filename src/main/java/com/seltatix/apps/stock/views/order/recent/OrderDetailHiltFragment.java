/*
 * Connects OrderDetailFragment to Hilt: when the fragment attaches, it wraps the host context,
 * creates a FragmentComponentManager on first use and performs member injection once. getContext
 * and onGetLayoutInflater hand out wrapped contexts tied to this fragment, and the default
 * ViewModel factory is routed through Hilt's fragment factory. Both onAttach overloads run
 * initComponentContext before injectIfNeeded, and the Activity overload also rejects reattachment
 * to a different activity.
 */
package com.seltatix.apps.stock.views.order.recent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class OrderDetailHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Result of the FragmentGetContextFix flag check, which getContext reads to decide whether to
   * return null when there is no host context.
   */
  private boolean hasHiltContext;

  /**
   * Volatile so the double-checked creation in componentManager lets other threads see a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before inject runs. Because androidx's onAttach(Context) also calls onAttach(Activity),
   * both overloads reach injectIfNeeded, and this flag limits injection to one pass.
   */
  private boolean injected = false;

  private void initComponentContext() {
    // The wrapper is built once and kept across later calls, so a changed host context does not
    // replace it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the generated component manager used for the Hilt componentization. */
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

  /**
   * Creates a Hilt {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this Fragment if this has not already been injected.
   */
  protected void injectIfNeeded() {
    // The component must implement OrderDetailFragmentInjector and this instance must be an
    // OrderDetailFragment, or the casts below throw ClassCastException.
    if (!injected) {
      injected = true;
      ((OrderDetailFragmentInjector) generatedComponent()).inject((OrderDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this returns null instead of wrapping a null
    // context.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  OrderDetailHiltFragment() {}

  OrderDetailHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");

    initComponentContext();
    injectIfNeeded();
  }
}
