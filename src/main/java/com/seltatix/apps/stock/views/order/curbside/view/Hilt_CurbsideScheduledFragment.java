/*
 * Base fragment that wires CurbsideScheduledFragment into Hilt. Attaching wraps the host context
 * in a component context and checks that any earlier wrapper came from the same activity. It then
 * injects fields once, by casting itself to CurbsideScheduledFragment and handing itself to
 * CurbsideScheduledFragmentInjector. The component manager is created lazily on first use and then
 * reused. The view model factory and the layout inflater also route through Hilt, so lookups from
 * this fragment reach its component.
 */
package com.seltatix.apps.stock.views.order.curbside.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CurbsideScheduledFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private boolean injectionContextChecked;

    Hilt_CurbsideScheduledFragment() {
    }

    Hilt_CurbsideScheduledFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns null before the first attach, because injectionContextChecked starts false. Once
     * attached, the flag is true only if the get-context fix is disabled, and then the cached
     * wrapper survives loss of the base context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !injectionContextChecked) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * The wrapper is created once and kept. The fix flag is read from the base context present at
     * that moment.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Reattaching to a different activity than the one behind the existing wrapper fails this
        // check.
        Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    /**
     * Override to inject Fragment instances of this class.
     */
    protected void injectOnce() {
        // Injection runs at most once, even though both onAttach overloads call this method and
        // the fragment may be attached again.
        if (!injected) {
            injected = true;
            ((CurbsideScheduledFragmentInjector) generatedComponent()).injectCurbsideScheduledFragment((CurbsideScheduledFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory falls back to the platform default factory passed here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a wrapped context lets this fragment's views resolve its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: once set, reads skip the lock. The inner
        // recheck stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
