package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.DeliveryAddressSource;

public final class ClockProvider implements Factory {
  /**
   * Returns the module's delivery address repository, also passed to the onboarding component.
   */
  public static DeliveryAddressSource provideClock(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDeliveryAddressRepository());
  }
}
