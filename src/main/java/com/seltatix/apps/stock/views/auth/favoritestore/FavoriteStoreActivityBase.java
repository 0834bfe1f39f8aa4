package com.seltatix.apps.stock.views.auth.favoritestore;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarActivity;

import d.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mi.c_2;
import mi.e_2;

/**
 * Hilt base for the favorite-store activity; it injects fields once, when a context first becomes
 * available.
 */
public abstract class FavoriteStoreActivityBase extends BaseToolbarActivity implements c_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it is in place before any context exists.
     */
    FavoriteStoreActivityBase() {
        registerContextListener();
    }


    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                injectOnContextAvailable();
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

    protected void injectOnContextAvailable() {
        // The flag makes injection happen at most once, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((SelectFavoriteStoreActivityInjector) E())
                    .inject(((SelectFavoriteStoreActivity) e_2.a(this)));
        }
    }
}
