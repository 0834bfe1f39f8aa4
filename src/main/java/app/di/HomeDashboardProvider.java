package app.di;

import android.content.Context;
import dagger.internal.Factory;
import com.seltatix.apps.stock.views.dashboard.PromoSource;
import dagger.internal.Preconditions;
import repository.UserRepository;

public final class HomeDashboardProvider implements Factory {
  /**
   * Builds the dashboard router as a PromoSource from context and the user repository that
   * PromoProvider supplies.
   */
  public static PromoSource provideHomeDashboard(final AppServiceModule module,
      final Context context, final UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideDashboardRouter(context, userRepository));
  }
}
