/*
 * Supplies a DeliveryAddressSource from AppServiceModule.provideDeliveryAddressRepository with no
 * other inputs. The factory holds just the module; get() forwards to the static provideClock,
 * which throws a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.DeliveryAddressSource;

public final class ClockProvider_ProvideClockFactory implements Factory<DeliveryAddressSource> {
  private final AppServiceModule module;

  public ClockProvider_ProvideClockFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public DeliveryAddressSource get() {
    // Each call asks the module again, because this factory keeps no instance between calls.
    return provideClock(module);
  }

  public static ClockProvider_ProvideClockFactory create(AppServiceModule module) {
    return new ClockProvider_ProvideClockFactory(module);
  }

  /**
   * Returns the module's delivery address repository, also passed to the onboarding component.
   */
  public static DeliveryAddressSource provideClock(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDeliveryAddressRepository());
  }
}
