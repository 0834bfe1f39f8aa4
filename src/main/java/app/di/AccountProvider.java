package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import schedule.StoreScheduleSource;

public final class AccountProvider implements Factory {
  /**
   * Returns the module's checkout repository, exposed as the store schedule source.
   */
  public static StoreScheduleSource provideAccount(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutRepository());
  }
}
