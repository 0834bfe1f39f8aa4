package app.di;

import bj.a_2;
import ni.d_2;
import schedule.StoreScheduleSource;

public final class AccountProvider implements a_2 {
  /**
   * Returns the module's checkout repository, exposed as the store schedule source.
   */
  public static StoreScheduleSource provideAccount(final AppServiceModule module) {
    return d_2.d(module.provideCheckoutRepository());
  }
}
