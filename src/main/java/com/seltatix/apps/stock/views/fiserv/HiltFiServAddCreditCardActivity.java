/*
 * Gives FiServAddCreditCardActivity its Hilt wiring. A listener added in the constructor fires
 * when the activity gains a context and calls injectOnce. That method casts the activity component
 * to FiServAddCreditCardInjector and fills the activity's fields a single time. The component
 * manager is built lazily under a lock, and ViewModels come from Hilt's activity factory wrapping
 * the default one.
 */
package com.seltatix.apps.stock.views.fiserv;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.util4.ToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFiServAddCreditCardActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published by the double-checked lock is seen fully constructed by
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * One-shot flag for injectOnce, accessed without synchronization.
   */
  private boolean injected = false;

  HiltFiServAddCreditCardActivity() {
    super();
    // Done during construction so injection is hooked before the context arrives.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // First check avoids locking after creation; the repeat check under componentLock keeps a
    // second thread from replacing the manager.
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
   * Overridable factory for the manager, reached only through componentManager, so it runs once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Setting the flag first means a later callback skips injection, and a failed inject is not
      // retried.
      injected = true;
      ((FiServAddCreditCardInjector) generatedComponent()).inject((FiServAddCreditCardActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
