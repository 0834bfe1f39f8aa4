package app.di;

import bj.a_2;
import ni.d_2;
import repository.ReferralRepository;

public final class OrderProvider implements a_2 {
  /**
   * Returns the module's referral repository; the onboarding component takes it as its last
   * argument.
   */
  public static ReferralRepository provideOrder(final AppServiceModule module) {
    return d_2.d(module.provideReferralRepository());
  }
}
