/*
 * Connects ManagePaymentMethodsFragment to Hilt: each attach callback wraps the host context once,
 * then triggers member injection through the lazily created component manager, guarded so it
 * happens a single time. getContext and onGetLayoutInflater expose the wrapped context, and
 * getDefaultViewModelProviderFactory returns Hilt's fragment ViewModel factory built around the
 * default one. The fragment can be constructed with or without a content layout id.
 */
package com.seltatix.apps.stock.views.payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ManagePaymentMethodsHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean hasHiltContext;

  /**
   * Volatile, and created under componentLock with a check before and after locking, so concurrent
   * first calls end up sharing one manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initComponentContext() {
    // The wrapper and the flag are both taken from the host context at the first call and are not
    // refreshed afterwards.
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
    // Marks injected before the component call, so the nested onAttach(Activity) call made by
    // androidx's onAttach(Context) does not inject twice. The component must implement
    // ManagePaymentMethodsFragmentInjector and this object must be a ManagePaymentMethodsFragment
    // for the casts to succeed.
    if (!injected) {
      injected = true;
      ((ManagePaymentMethodsFragmentInjector) generatedComponent()).inject((ManagePaymentMethodsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and the flag is false; otherwise it returns
    // the wrapper, creating it if needed.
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
    // cloneInContext keeps the inflater's settings but swaps in a context wrapped for this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  ManagePaymentMethodsHiltFragment() {}

  ManagePaymentMethodsHiltFragment(int contentLayoutId) {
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
