/*
 * Gives ScreenResolutionActivity a lazily created Hilt activity component and injects its members
 * once, as soon as the activity has a context. The context listener, generatedComponent and the
 * ViewModel factory share one component manager.
 */
package com.seltatix.apps.stock.views.resolver;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseScreenResolutionActivity extends BaseToolbarActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in componentManager sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeat call does nothing, even after a failed first injection.
   */
  private boolean injected = false;

  BaseScreenResolutionActivity() {
    // Registering in the constructor puts the listener in place before the context-available
    // callback fires.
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
    // Wraps the superclass factory so that Hilt ViewModels can be built, with the default factory
    // as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // This must be a ScreenResolutionActivity, otherwise the cast throws ClassCastException.
      injected = true;
      ((ScreenResolutionEntryPoint) generatedComponent()).inject(((ScreenResolutionActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
