package app.di;

import bj.a_2;
import ni.d_2;
import app.onboarding.callbacks.UserListener;

public final class CostProvider implements a_2 {
  /**
   * Returns the module's singleton retry policy, exposed as a UserListener.
   */
  public static UserListener provideCost(final AppServiceModule module) {
    return d_2.d(module.provideSingletonRetryPolicy());
  }
}
