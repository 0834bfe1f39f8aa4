package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.SurveyRepository;

public final class SettingsProvider_ProvideSettingsFactory implements Factory<SurveyRepository> {
  private final AppServiceModule module;

  public SettingsProvider_ProvideSettingsFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public SurveyRepository get() {
    return provideSettings(module);
  }

  public static SettingsProvider_ProvideSettingsFactory create(AppServiceModule module) {
    return new SettingsProvider_ProvideSettingsFactory(module);
  }

  /**
   * Returns the module's survey repository, also passed to the onboarding component.
   */
  public static SurveyRepository provideSettings(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSurveyRepository());
  }
}
