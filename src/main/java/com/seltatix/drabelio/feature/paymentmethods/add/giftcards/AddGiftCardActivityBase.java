package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.BaseToolbarActivity;

import ji.a_2;

import mi.c_2;
import mi.e_2;

/**
 * Base for AddGiftCardActivity. It injects dependencies once, from the first context-available
 * callback.
 */
public abstract class AddGiftCardActivityBase extends BaseToolbarActivity implements c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before any context becomes
   * available.
   */
  AddGiftCardActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injects the activity once a context is available.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object E() {
    return getComponentManager().E();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the instance built under the lock visible
    // to other threads.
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
    // Hands the superclass factory to a_2.a together with this activity.
    return a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    // Once the flag is set, any later callback injects nothing.
    if (!injected) {
      injected = true;
      ((AddGiftCardInjector) E()).injectActivity((AddGiftCardActivity) e_2.a(this));
    }
  }
}
