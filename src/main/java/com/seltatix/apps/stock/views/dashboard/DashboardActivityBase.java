/*
 * Hilt base for DashboardActivity. Registering a context-available listener in the constructor
 * makes injection happen once, when the activity first gets its context. generatedComponent and
 * injectActivity both go through a single ActivityComponentManager created on first use. The
 * default ViewModel factory is wrapped with the activity's component so Hilt view models can be
 * created.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.util4.ToolbarActivity;

public abstract class DashboardActivityBase extends ToolbarActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set before the inject call, so later context events, or re-entry during injection, do not
     * inject twice.
     */
    private boolean injected = false;

    DashboardActivityBase() {
        registerContextListener();
    }


    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {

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
        // Double-checked locking on the volatile field keeps this to one manager per activity,
        // even when threads race on the first call.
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
        // Hands the superclass factory to Hilt, which routes annotated view models through this
        // activity's component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            // Requires the component to implement DashboardActivityInjector and this instance to
            // be a DashboardActivity; otherwise a cast throws.
            injected = true;
            ((DashboardActivityInjector) generatedComponent())
                    .inject(((DashboardActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
