package app.di;

import android.content.Context;
import bj.a_2;
import com.seltatix.apps.stock.views.dashboard.PromoSource;
import ni.d_2;
import repository.UserRepository;

public final class HomeDashboardProvider implements a_2 {
  /**
   * Builds the dashboard router as a PromoSource from context and the user repository that
   * PromoProvider supplies.
   */
  public static PromoSource provideHomeDashboard(final AppServiceModule module,
      final Context context, final UserRepository userRepository) {
    return d_2.d(module.provideDashboardRouter(context, userRepository));
  }
}
