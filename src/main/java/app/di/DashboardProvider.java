package app.di;

import android.content.Context;
import bj.a_2;
import com.seltatix.apps.stock.views.home.order.dashboard.WelcomeMessageRepository;
import ni.d_2;

public final class DashboardProvider implements a_2 {
  /**
   * Returns the module's order dashboard as a welcome message repository, built from context.
   */
  public static WelcomeMessageRepository provideDashboard(final AppServiceModule module,
      final Context context) {
    return d_2.d(module.provideOrderDashboard(context));
  }
}
