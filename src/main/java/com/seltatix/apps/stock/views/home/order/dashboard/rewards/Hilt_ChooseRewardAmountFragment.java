/*
 * Base class that connects ChooseRewardAmountFragment to Hilt dependency injection. A
 * FragmentComponentManager is created lazily and shared by generatedComponent and inject. On
 * attach, the fragment first wraps its context so lookups go through the component, then injects
 * its fields once. getContext and onGetLayoutInflater hand out the wrapped context, and the
 * default ViewModel factory is routed through the component.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChooseRewardAmountFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context. It is built on the first attach and returned by getContext,
   * and is null until then.
   */
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix. When it is true, getContext keeps returning the wrapper even
   * after super.getContext() has become null.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. Because the field is volatile, the unlocked read sees a fully built
    // manager, and the lock stops two threads from each creating one.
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
   * Monitor used only while creating componentManager.
   */
  private final Object componentLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default factory, passed in as the delegate, so that view models
    // requested here can be supplied by the injection component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a component-backed context lets views inflated by this fragment
    // reach the same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Order matters: the context wrapper must exist before inject runs. The injected flag turns a
    // second onAttach into a no-op.
    injectIfNeeded();
    inject();
  }

  protected void inject() {
    // The flag is set before injecting, so any later call skips injection even if this one is
    // still in progress.
    if (!injected) {
      injected = true;
      ((ChooseRewardAmountFragmentInjector) generatedComponent()).inject((ChooseRewardAmountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reattaching to a different activity is refused, because the wrapper and the injected fields
    // stay tied to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host and the fix flag is false. In every other case the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !contextInjected) return null;
    injectIfNeeded();
    return componentContext;
  }

  private void injectIfNeeded() {
    // Built only once. Later attaches reuse the first wrapper, which is why onAttach(Activity)
    // checks that the activity still matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  Hilt_ChooseRewardAmountFragment() {
    super();
  }

  Hilt_ChooseRewardAmountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
