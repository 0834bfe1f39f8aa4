/*
 * Base fragment that wires CheckoutSuccessFragment into Hilt. On attach it wraps the host context
 * in a component context and checks that the fragment is not reattached to a different activity.
 * It then injects fields once, by casting itself to CheckoutSuccessFragment and handing itself to
 * the component through CheckoutSuccessFragmentInjector. The component manager is created lazily
 * and reused by generatedComponent. The view model factory and the layout inflater are also routed
 * through Hilt, so lookups made from this fragment reach its component.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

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

public abstract class Hilt_CheckoutSuccessFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private boolean injectionContextChecked;

    Hilt_CheckoutSuccessFragment() {
    }

    Hilt_CheckoutSuccessFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Before the first attach, injectionContextChecked is false, so a missing base context yields
     * null. After attach, the flag is true only when the get-context fix is disabled. In that case
     * the wrapped context is still returned once the base context is gone.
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
     * The wrapper is built once and reused for the fragment's life. The fix flag is read from the
     * same base context at that moment.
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
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // another activity fails this check.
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
        // The flag limits injection to one run, even though both onAttach overloads call this and
        // the fragment may be attached again.
        if (!injected) {
            injected = true;
            ((CheckoutSuccessFragmentInjector) generatedComponent()).injectCheckoutSuccessFragment((CheckoutSuccessFragment) UnsafeCasts.unsafeCast(this));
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
        // The platform default factory is passed as the delegate for view models that Hilt does
        // not supply.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated here resolve the
        // fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The recheck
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
