/*
 * Connects NestedModifierFragment to Hilt-generated dependency injection. Attaching through either
 * onAttach overload builds a ContextWrapper bound to this fragment. A single injection then runs
 * through the generated component, which a lazily created FragmentComponentManager supplies and
 * which is cast to NestedModifierFragmentInjector. getContext returns the cached wrapper, and
 * layout inflation and the default ViewModel factory pass through Hilt helpers as well.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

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

public abstract class HiltNestedModifierFragment extends Fragment implements GeneratedComponentManagerHolder {
    private boolean contextCreated;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean injected = false;

    HiltNestedModifierFragment() {
    }

    HiltNestedModifierFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the wrapper only on the first call and keeps it afterwards. contextCreated records
     * dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context, and getContext depends on it.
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
     * injected flips to true before the call, which makes repeat calls from the other onAttach
     * overload no-ops. The unsafe cast assumes this object is a NestedModifierFragment.
     */
    protected void inject() { if (!this.injected) {
            this.injected = true;
((NestedModifierFragmentInjector)generatedComponent()).inject((NestedModifierFragment) UnsafeCasts.unsafeCast(this)); } }
    /**
     * Returns null only while no base context exists and contextCreated is false. Once the flag
     * check has seen the fix disabled, the wrapper is still returned without a base context.
     */
    @Override
    public Context getContext() { if (super.getContext() == null && !this.contextCreated)
            return null;
        initializeComponentContext();
        return this.componentContext; }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to DefaultViewModelFactories. The result is the
        // factory used when a ViewModelProvider is created for this fragment without an explicit
        // one.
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
        // Views inflated for this fragment get a context wrapper bound to it, not the bare
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // A fragment reattached to a different activity fails here, because the wrapper built on
        // the first attach still resolves to the earlier one.
        Preconditions.checkState((wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }


}
