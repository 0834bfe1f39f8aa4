/*
 * Gives DebugPanelActivity its Hilt wiring. The constructor registers a listener, so once the
 * activity has a context, injectOnce asks the activity component, cast to DebugPanelInjector, to
 * fill the activity's fields. The component manager is created lazily, at most once, behind a
 * lock. The default ViewModel factory is routed through Hilt's activity factory.
 */
package com.seltatix.apps.stock.views.debugpanel;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDebugPanelActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectOnce; it is read and written without taking componentLock.
   */
  private boolean injected = false;

  HiltDebugPanelActivity() {
    super();
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available and injection can run.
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
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two racing threads from each creating one.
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
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject runs, so a repeated context callback does nothing, and if
      // inject throws no retry happens.
      injected = true;
      ((DebugPanelInjector) generatedComponent()).inject((DebugPanelActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
