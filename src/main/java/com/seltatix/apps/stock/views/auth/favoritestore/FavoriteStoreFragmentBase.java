/*
 * Hilt base for SelectFavoriteStoreFragment, built on LocationSearchFragment. On either attach
 * path it wraps the host context with FragmentComponentManager and then injects the fragment once
 * through the component. getContext and onGetLayoutInflater both hand out wrapped contexts, so
 * views inflated here can resolve this fragment's bindings. initContext must run before getContext
 * returns the wrapper, which is why both onAttach overloads call it before injecting.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.seltatix.drabelio.feature.location.search.LocationSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FavoriteStoreFragmentBase extends LocationSearchFragment {
    private ContextWrapper contextWrapper2;
    private boolean disableGetContextFix;
    /**
     * A separate flag from any in the parent class. It becomes true on the first injectFragment,
     * so re-attaching does not inject again.
     */
    private boolean injected2 = false;

    private void initContext() {
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper. It decides whether getContext hides the
            // wrapper while the fragment is detached.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectFragment() {
        if (!injected2) {
            injected2 = true;
            ((SelectFavoriteStoreFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject(((SelectFavoriteStoreFragment) UnsafeCasts.unsafeCast(this)));
        }
    }


    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null. The method returns null then, unless the fix
        // flag is disabled, in which case it falls through to initContext.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapped context so views inflated by this fragment see its
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper2;
        // Fails if the fragment is attached again to a different activity than the one its
        // existing wrapper came from, because that wrapper would still point at the old activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
