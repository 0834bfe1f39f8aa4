/*
 * Attaching drives the flow: each onAttach overload builds the component context once and then
 * calls inject, whose flag limits injection to the first call. After that, getContext, the layout
 * inflater and the ViewModel factory hand out Hilt's wrappers. generatedComponent uses one
 * component manager, created lazily under componentLock.
 */
package com.seltatix.apps.stock.views.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the scan fragment, built on BaseDialogFragment. It wraps the context and inflater in Hilt's
 * fragment wrapper and injects members once.
 */
public abstract class BaseScanFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  BaseScanFragment() {
    super();
  }

  BaseScanFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Created once from the host context and never cleared, so every later getContext call returns
   * the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * True when FragmentGetContextFix is disabled; it is only assigned in the same step that sets
   * componentContext.
   */
  private boolean needsContextCheck;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reading the wrapper before ensureComponentContext lets a first attach pass; reattaching to a
    // different activity throws IllegalStateException.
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
    // Double-checked locking on a volatile field: after the first creation no lock is taken, and
    // the inner check prevents a second manager.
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
    // The flag is set before the call, so an exception during injection leaves it true and the
    // injection is not retried.
    if (!injected) {
      // The result of UnsafeCasts.unsafeCast(this) must be an EnterQrCodeDialogFragment, or
      // the cast throws ClassCastException.
      injected = true;
      ((ScanFragmentEntryPoint) generatedComponent()).inject(((EnterQrCodeDialogFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null while the fix is enabled; when it is disabled,
    // needsContextCheck is true and the existing wrapper is returned instead.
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
    // Fragment's onAttach(Context) calls the Activity overload when the host has an activity, so
    // this may run twice in one attach; both steps are idempotent.
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper bound to this fragment rather than the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
