package app.di;

import bj.a_2;
import ni.d_2;
import repository.SurveyRepository;

public final class SettingsProvider implements a_2 {
  /**
   * Returns the module's survey repository, also passed to the onboarding component.
   */
  public static SurveyRepository provideSettings(final AppServiceModule module) {
    return d_2.d(module.provideSurveyRepository());
  }
}
