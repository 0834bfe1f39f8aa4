/*
 * Base class that lets LocationOnboardingFragment take part in Hilt. A lazily built
 * FragmentComponentManager supplies the component, and injectOnce casts that component to
 * OnboardingEntryPoint. Both onAttach overloads set up the context wrapper before injecting, and
 * getContext and onGetLayoutInflater hand out contexts wrapped for this fragment.
 */
package app.onboarding.screens;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for LocationOnboardingFragment: wraps the context per fragment and injects fields once,
 * on attach, through OnboardingEntryPoint.
 */
public abstract class BasePermissionFragment extends BaseOnboardingFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set once from the first host context. While it is false, getContext returns null once the host
   * context is gone.
   */
  private boolean disableGetContext;

  /**
   * Volatile so that the double-checked lazy creation below publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Reads super.getContext(), so it needs an attached host. Both onAttach overloads call it only
   * after their super call.
   */
  private void setupContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject runs, so a second attach, or a repeat call from the other
      // onAttach overload, does not inject again.
      injected = true;
      ((OnboardingEntryPoint) generatedComponent()).inject((LocationOnboardingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    setupContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // AndroidX's Fragment.onAttach(Context) calls onAttach(Activity) when the host is an Activity,
    // so that overload may already have set up the context and injected before the next two lines
    // run.
    super.onAttach(context);
    setupContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when a wrapper already exists and its activity differs from the
    // one now attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    injectOnce();
  }
}
