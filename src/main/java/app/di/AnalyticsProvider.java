package app.di;

import app.onboarding.callbacks.ActivityAwareCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsProvider implements Factory {
  /**
   * Returns the module's activity hook as an ActivityAwareCallback.
   */
  public static ActivityAwareCallback provideAnalytics(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideActivityHook());
  }
}
