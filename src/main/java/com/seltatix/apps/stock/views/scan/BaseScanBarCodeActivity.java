/*
 * Gives ScanBarCodeActivity a lazily built Hilt activity component and injects its members once,
 * as soon as a context is available. The context listener, generatedComponent and the ViewModel
 * factory all use one component manager.
 */
package com.seltatix.apps.stock.views.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.util4.ToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseScanBarCodeActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the first, unlocked check in componentManager sees a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so later calls, even after a failed injection, do nothing.
   */
  private boolean injected = false;

  BaseScanBarCodeActivity() {
    // Registered at construction so the listener is in place before the context-available callback
    // fires.
    registerInjectionListener();
  }

  // Members are injected as soon as the activity has a context.
  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware factory that falls back to the superclass default for other ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // This must be a ScanBarCodeActivity, otherwise the cast throws ClassCastException.
      injected = true;
      ((ScanBarCodeEntryPoint) generatedComponent()).inject(((ScanBarCodeActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
