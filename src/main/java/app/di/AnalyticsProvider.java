package app.di;

import app.onboarding.callbacks.ActivityAwareCallback;
import bj.a_2;
import ni.d_2;

public final class AnalyticsProvider implements a_2 {
  /**
   * Returns the module's activity hook as an ActivityAwareCallback.
   */
  public static ActivityAwareCallback provideAnalytics(final AppServiceModule module) {
    return d_2.d(module.provideActivityHook());
  }
}
