/*
 * Supplies an ActivityAwareCallback to the dependency graph by asking the AppServiceModule held by
 * the factory for its activity hook. There are no upstream providers, so each get() goes straight
 * to the static provide method, which rejects a null result with a NullPointerException.
 */
package app.di;

import app.onboarding.callbacks.ActivityAwareCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsProvider_ProvideAnalyticsFactory implements Factory<ActivityAwareCallback> {
  private final AppServiceModule module;

  public AnalyticsProvider_ProvideAnalyticsFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public ActivityAwareCallback get() {
    // Nothing is cached here, so every get() calls the module method again; whether one instance
    // is shared is up to the module or the enclosing component.
    return provideAnalytics(module);
  }

  public static AnalyticsProvider_ProvideAnalyticsFactory create(AppServiceModule module) {
    return new AnalyticsProvider_ProvideAnalyticsFactory(module);
  }

  /**
   * Returns the module's activity hook as an ActivityAwareCallback.
   */
  public static ActivityAwareCallback provideAnalytics(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideActivityHook());
  }
}
