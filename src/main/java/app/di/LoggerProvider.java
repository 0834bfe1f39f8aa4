package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.CreditCardRepository;

public final class LoggerProvider implements Factory {
  /**
   * Returns the module's credit card repository, also passed to the onboarding component.
   */
  public static CreditCardRepository provideLogger(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCreditCardRepository());
  }
}
