/*
 * Dagger factory for the PreferenceStore binding. Both get() and the static provideSettings return
 * module.provideSurveyRepository(). A null from the module fails with a NullPointerException
 * instead of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.contract.PreferenceStore;

public final class SettingsProvider_ProvideSettingsFactory implements Factory<PreferenceStore> {
  private final AppServiceModule module;

  public SettingsProvider_ProvideSettingsFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStore get() {
    // The module is called again on every get(), because this class keeps no instance.
    return provideSettings(module);
  }

  public static SettingsProvider_ProvideSettingsFactory create(AppServiceModule module) {
    return new SettingsProvider_ProvideSettingsFactory(module);
  }

  /**
   * Returns the module's survey repository, also passed to the onboarding component.
   */
  public static PreferenceStore provideSettings(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSurveyRepository());
  }
}
