/*
 * Connects OrderRecentsFragment to Hilt: on attach it wraps the host context, creates a
 * FragmentComponentManager on first use and injects the fragment's members a single time. Callers
 * of getContext and views inflated through onGetLayoutInflater receive wrapped contexts, and
 * ViewModels are created through Hilt's fragment factory layered over the default one. Subclasses
 * must pass a layout resource id, since the only constructor takes one.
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

public abstract class RecentOrdersHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards injectIfNeeded. It is set before the component call, so a second onAttach callback on
   * the same instance skips injection.
   */
  private boolean injected = false;

  private void initComponentContext() {
    // Only the first call builds the wrapper, and the flag is read from the same host context at
    // that moment.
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
    // The first check skips the lock once the manager exists. The second check, inside the lock,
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
    // When not yet injected, this sets the flag and then asks the component to inject this
    // instance. The component must implement RecentOrdersInjector and this object must be an
    // OrderRecentsFragment, or a cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((RecentOrdersInjector) generatedComponent()).inject((OrderRecentsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Wrapping the inflater's context gives every view inflated for this fragment a context that
    // reaches the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  RecentOrdersHiltFragment(int contentLayoutId) {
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
