/*
 * Lets the sign-up activity get its dependencies through Hilt. The constructor registers a
 * listener that calls injectActivity once a context exists. injectActivity takes the component
 * from a lazily built ActivityComponentManager, casts it to SignUpActivityInjector and passes this
 * activity to it. The injected flag limits injection to one call per instance.
 */
package com.seltatix.drabelio.feature.authentication.signup;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.BaseToolbarActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SignUpActivityBase extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager written under componentLock is seen by threads that read it without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so an injection that throws is not tried again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; injectActivity requires that
   * this object is a SignUpActivity.
   */
  SignUpActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injects the activity once a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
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
        // Checked a second time inside the lock so a thread that waited for it does not build a
        // second manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager() calls this at most once per instance, and subclasses may override it to
   * supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories.getActivityFactory together with this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((SignUpActivityInjector) generatedComponent()).injectActivity((SignUpActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
