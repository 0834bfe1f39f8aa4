package app.di;

import bj.a_2;
import ni.d_2;
import repository.DeliveryAddressSource;

public final class ClockProvider implements a_2 {
  /**
   * Returns the module's delivery address repository, also passed to the onboarding component.
   */
  public static DeliveryAddressSource provideClock(final AppServiceModule module) {
    return d_2.d(module.provideDeliveryAddressRepository());
  }
}
