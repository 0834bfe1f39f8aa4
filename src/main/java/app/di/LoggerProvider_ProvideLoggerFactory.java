/*
 * Supplies a CreditCardRepository by asking AppServiceModule for it on each get(). The static
 * provideLogger lets callers skip building a factory instance, and both paths reject a null
 * result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.CreditCardRepository;

public final class LoggerProvider_ProvideLoggerFactory implements Factory<CreditCardRepository> {
  private final AppServiceModule module;

  public LoggerProvider_ProvideLoggerFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public CreditCardRepository get() {
    return provideLogger(module);
  }

  public static LoggerProvider_ProvideLoggerFactory create(AppServiceModule module) {
    return new LoggerProvider_ProvideLoggerFactory(module);
  }

  /**
   * Returns the module's credit card repository, also passed to the onboarding component.
   */
  public static CreditCardRepository provideLogger(final AppServiceModule module) {
    // checkNotNullFromProvides throws a NullPointerException if provideCreditCardRepository
    // returns null, so dependents never receive null from this path.
    return Preconditions.checkNotNullFromProvides(module.provideCreditCardRepository());
  }
}
