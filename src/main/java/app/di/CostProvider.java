package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.onboarding.callbacks.UserListener;

public final class CostProvider implements Factory {
  /**
   * Returns the module's singleton retry policy, exposed as a UserListener.
   */
  public static UserListener provideCost(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSingletonRetryPolicy());
  }
}
