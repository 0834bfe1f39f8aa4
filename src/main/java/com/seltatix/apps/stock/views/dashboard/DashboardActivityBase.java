package com.seltatix.apps.stock.views.dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mi.c_2;
import mi.e_2;

import app.util4.ToolbarActivity;

/**
 * Hilt base for the dashboard; it injects fields once, when a context first becomes available.
 */
public abstract class DashboardActivityBase extends ToolbarActivity implements c_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it is in place before any context exists.
     */
    DashboardActivityBase() {
        registerContextListener();
    }


    private void registerContextListener() {
        addOnContextAvailableListener(
                new b_2() {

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

    /**
     * Volatile field plus double-checked lock: exactly one component manager per activity, built
     * lazily.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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
        return ji.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        // The flag makes injection happen at most once, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((DashboardActivityInjector) E())
                    .inject(((DashboardActivity) e_2.a(this)));
        }
    }
}
