/*
 * A Dagger factory that supplies a StoreScheduleSource by asking the held AppServiceModule on
 * every get(); create builds the factory, and provideAccount makes the call, throwing if the
 * module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import schedule.StoreScheduleSource;

public final class AccountProvider_ProvideAccountFactory implements Factory<StoreScheduleSource> {
  private final AppServiceModule module;

  public AccountProvider_ProvideAccountFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public StoreScheduleSource get() {
    return provideAccount(module);
  }

  public static AccountProvider_ProvideAccountFactory create(AppServiceModule module) {
    return new AccountProvider_ProvideAccountFactory(module);
  }

  /**
   * Returns the module's checkout repository, exposed as the store schedule source.
   */
  public static StoreScheduleSource provideAccount(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutRepository());
  }
}
