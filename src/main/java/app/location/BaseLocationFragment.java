/*
 * Gives LocationAutocompleteFragment its Hilt component: a FragmentComponentManager is built
 * lazily under a lock, and the host context and the layout inflater are wrapped so that they carry
 * that component. Both onAttach overloads run initContext and then injectFragment, and the
 * injected flag limits injection to one run per instance.
 */
package app.location;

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

/**
 * Hilt base for LocationAutocompleteFragment: wraps the host context and injects the fragment once on attach.
 */
public abstract class BaseLocationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first host context; later attaches reuse it, which is why
   * onAttach(Activity) checks that the activity has not changed.
   */
  private ContextWrapper contextWrapper;
  /**
   * Holds isFragmentGetContextFixDisabled for the first host context; getContext returns null
   * while detached only when this is false.
   */
  private boolean contextFixEnabled;
  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager made by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset on detach, so a reattached instance is not injected again.
   */
  private boolean injected = false;

  BaseLocationFragment() {}

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock keeps two threads that both saw null from each building
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached at most once per instance, through componentManager's locked path.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment's dependencies the first time it is called.
   */
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before inject runs, so if inject throws, a later attach does not try
      // again.
      injected = true;
      ((LocationEntryPoint) generatedComponent()).inject((LocationAutocompleteFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, super.getContext() is null; with the flag false that null is
    // passed on, otherwise the code goes on to initContext and the wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Set up the context wrapper before injecting.
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated for this fragment then resolve the component through their context.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a context from FragmentComponentManager.createContextWrapper instead of being
    // returned as is.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Fragment's onAttach(Context) calls this overload when the host is an activity, so its steps
   * run before those at the end of onAttach(Context) and are no-ops the second time.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment attached to a new activity would keep the old wrapper and component, so
    // a different activity fails this check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectFragment();
  }

}
