package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.ReferralRepository;

public final class OrderProvider implements Factory {
  /**
   * Returns the module's referral repository; the onboarding component takes it as its last
   * argument.
   */
  public static ReferralRepository provideOrder(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideReferralRepository());
  }
}
