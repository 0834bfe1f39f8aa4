/*
 * Base class that lets CheckoutFragment receive Hilt injection. The FragmentComponentManager is
 * created on first use; attach builds a Hilt wrapper around the host context and then injects
 * through CheckoutFragmentInjector, and the layout inflater and default ViewModel factory are
 * likewise replaced with Hilt-aware versions. The wrapper, manager and injected flag are each set
 * once and then reused.
 */
package com.seltatix.apps.stock.views.order.checkout;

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

public abstract class HiltCheckoutFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Lazily created component manager.
  private volatile FragmentComponentManager componentManager;

  // Lock guarding the lazy creation of componentManager.
  private final Object componentLock = new Object();

  // Ensures the fragment is injected only once.
  private boolean injected = false;

  // Hilt context wrapper around the host context.
  private ContextWrapper componentContext;

  // When true, getContext() returns the wrapper even while the fragment has no host context.
  private boolean contextFixDisabled;

  /**
   * Constructors are package-private, limiting subclasses to this package.
   */
  HiltCheckoutFragment() {}

  HiltCheckoutFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Checked once without the lock and again inside it; the volatile field makes a manager built by
   * one thread visible to the others.
   */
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
   * Creates the component manager; subclasses may override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Marking injected first makes a second call, such as from the other onAttach overload, a no-op;
   * the cast expects this object to be a CheckoutFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CheckoutFragmentInjector) generatedComponent())
          .injectFragment(((CheckoutFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Mirrors a plain fragment by returning null while unattached, except when the flag captured
    // alongside the wrapper turns that off.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is built around the superclass's default factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Checked before the wrapper is created, so an existing wrapper must come from the same
    // activity; reattaching to a different one throws.
    Preconditions.checkState(wrappedContext == null
          || FragmentComponentManager.findActivity(wrappedContext)
          == activity, "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
