/*
 * Hooks InboxFragment into Hilt: it builds a FragmentComponentManager on first use, wraps the host
 * context and layout inflater in Hilt context wrappers, routes default ViewModel creation through
 * Hilt's factory, and injects the fragment during attach. Each onAttach overload first creates the
 * wrapped context, then calls inject(), which passes this fragment to the generated component
 * through InboxFragmentInjector.
 */
package com.seltatix.apps.stock.views.inbox;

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

public abstract class HiltInboxFragment extends Fragment implements GeneratedComponentManagerHolder {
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
   * Package-private, so only classes in this package, such as InboxFragment, can extend it.
   */
  HiltInboxFragment() {}

  HiltInboxFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile read lets later calls skip the lock, and the second null
   * check stops racing threads from each building a manager.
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
   * The flag is set before the injector runs, so a repeat call from the other onAttach overload
   * does nothing; the casts assume this is an InboxFragment and that the component implements
   * InboxFragmentInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InboxFragmentInjector) generatedComponent())
          .injectFragment(((InboxFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context this returns null like a plain fragment, unless the flag read when
    // the wrapper was first built turns that off.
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
    // Runs before initComponentContext, so a wrapper kept from an earlier attach must belong to
    // the activity now attaching, or checkState throws.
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
    // Views inflated through this fragment get a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
