/*
 * Supplies a UserListener obtained from AppServiceModule.provideSingletonRetryPolicy, with no
 * further inputs. get() calls the static provideCost, which passes the module's result through a
 * non-null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.onboarding.callbacks.UserListener;

public final class CostProvider_ProvideCostFactory implements Factory<UserListener> {
  private final AppServiceModule module;

  public CostProvider_ProvideCostFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public UserListener get() {
    // This factory stores no instance, so whether one instance is shared depends on the module
    // method.
    return provideCost(module);
  }

  public static CostProvider_ProvideCostFactory create(AppServiceModule module) {
    return new CostProvider_ProvideCostFactory(module);
  }

  /**
   * Returns the module's singleton retry policy, exposed as a UserListener.
   */
  public static UserListener provideCost(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSingletonRetryPolicy());
  }
}
