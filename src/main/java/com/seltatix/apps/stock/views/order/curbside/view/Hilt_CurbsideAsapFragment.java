/*
 * Base fragment that wires CurbsideAsapFragment into Hilt. On attach it wraps the host context in
 * a component context and confirms the fragment is not reattached to another activity. It then
 * injects fields once, by casting itself to CurbsideAsapFragment and passing itself to the
 * component through CurbsideAsapFragmentInjector. The component manager is created lazily on first
 * use and reused afterwards. The view model factory and the layout inflater also go through Hilt,
 * so this fragment's lookups reach its component.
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
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CurbsideAsapFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private boolean injectionContextChecked;

    Hilt_CurbsideAsapFragment() {
    }

    Hilt_CurbsideAsapFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * With no base context and injectionContextChecked still false, as before the first attach,
     * this returns null. After attach, the flag is true only when the get-context fix is disabled;
     * then the cached wrapper is returned even without a base context.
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
     * Only the first call builds the wrapper. The fix flag is sampled from the same base context
     * at that moment.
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
        // An existing wrapper must come from the same activity; attaching to a different activity
        // fails this check.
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
        // The flag allows one injection only, although both onAttach overloads call this and a
        // reattach calls it again.
        if (!injected) {
            injected = true;
            ((CurbsideAsapFragmentInjector) generatedComponent()).injectCurbsideAsapFragment((CurbsideAsapFragment) UnsafeCasts.unsafeCast(this));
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
        // The platform default factory is the fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context, so views inflated by this fragment
        // resolve its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The volatile field lets the unlocked read skip the lock once set. The second null check
        // inside the lock stops two threads from each creating a manager.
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
