package app.di;

import bj.a_2;
import ni.d_2;
import repository.CreditCardRepository;

public final class LoggerProvider implements a_2 {
  /**
   * Returns the module's credit card repository, also passed to the onboarding component.
   */
  public static CreditCardRepository provideLogger(final AppServiceModule module) {
    return d_2.d(module.provideCreditCardRepository());
  }
}
