/*
 * Connects ProductDetailsFragment to Hilt dependency injection through a FragmentComponentManager.
 * Either onAttach overload first wraps the host context in a ContextWrapper bound to this
 * fragment. It then calls inject, which casts the lazily built component to
 * ProductDetailsFragmentInjector and fills the subclass once. getContext hands out the cached
 * wrapper, and layout inflation and the default ViewModel factory also go through Hilt helpers.
 * The wrapper, the manager and the one-shot injected flag are the state these calls share.
 */
package com.seltatix.apps.stock.views.order.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltProductDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
    private boolean contextCreated;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean injected = false;

    /**
     * Package-private constructors mean only classes in this package can extend this base.
     */
    HiltProductDetailsFragment() {
    }

    HiltProductDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built only once; later calls keep the first one even if the base context has
     * changed. contextCreated keeps dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled's result, and getContext reads it.
     */
    private void initializeComponentContext() { if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this); this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); } } @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }
    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() { if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        }
        return this.componentManager; }
    protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }
    /**
     * injected is set before the call, so a repeat call from the other onAttach overload does
     * nothing and a failed injection is not retried. The cast requires the runtime object to be a
     * ProductDetailsFragment.
     */
    protected void inject() { if (!this.injected) {
            this.injected = true;
((ProductDetailsFragmentInjector)generatedComponent()).inject((ProductDetailsFragment) UnsafeCasts.unsafeCast(this)); } }
    /**
     * Before the first initialization contextCreated is false, so a missing base context yields
     * null. If the flag check reported the fix disabled, the cached wrapper keeps being returned
     * even after detach.
     */
    @Override
    public Context getContext() { if (super.getContext() == null && !this.contextCreated)
            return null;
        initializeComponentContext();
        return this.componentContext; }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a fragment-bound wrapper gives views inflated for this
        // fragment that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // On a repeat attach the cached wrapper must resolve to the same activity, or checkState
        // throws. A first attach passes because the wrapper is still null.
        Preconditions.checkState((wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }


}
