package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.SurveyRepository;

public final class SettingsProvider implements Factory {
  /**
   * Returns the module's survey repository, also passed to the onboarding component.
   */
  public static SurveyRepository provideSettings(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSurveyRepository());
  }
}
