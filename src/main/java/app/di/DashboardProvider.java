package app.di;

import android.content.Context;
import dagger.internal.Factory;
import com.seltatix.apps.stock.views.home.order.dashboard.WelcomeMessageRepository;
import dagger.internal.Preconditions;

public final class DashboardProvider implements Factory {
  /**
   * Returns the module's order dashboard as a welcome message repository, built from context.
   */
  public static WelcomeMessageRepository provideDashboard(final AppServiceModule module,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderDashboard(context));
  }
}
