/*
 * Hooks OnBoardingActivity into Hilt: the constructor registers a context-available listener that
 * calls inject(), which builds the ActivityComponentManager on first use and passes this activity
 * to the generated component through OnBoardingActivityInjector. Default ViewModel creation is
 * also routed through Hilt's activity factory, wrapping the factory the superclass supplies.
 */
package com.seltatix.apps.stock.views.onboarding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.BaseToolbarActivity;

public abstract class HiltOnBoardingActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  // Lazily created component manager.
  private volatile ActivityComponentManager componentManager;

  // Lock guarding the lazy creation of componentManager.
  private final Object componentLock = new Object();

  // Ensures the activity is injected only once.
  private boolean injected = false;

  /**
   * Registering here, before any lifecycle callback, means injection runs as soon as a context
   * becomes available.
   */
  HiltOnBoardingActivity() {
    registerInjectionListener();
  }

  // Injects the activity as soon as a context is available.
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

  /**
   * The volatile field plus the second null check under the lock yields one manager even when
   * first calls arrive concurrently.
   */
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

  /**
   * Creates the component manager; subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before injecting, so later context-available callbacks skip it; the cast
   * assumes this instance is an OnBoardingActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OnBoardingActivityInjector) generatedComponent())
          .injectActivity(((OnBoardingActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
