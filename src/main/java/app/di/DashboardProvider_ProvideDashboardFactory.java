/*
 * Provides a WelcomeMessageRepository that AppServiceModule.provideOrderDashboard builds from an
 * Android Context. The factory keeps the module and a Context provider. Its get() resolves the
 * context each time and forwards it through the static provideDashboard, where a null repository
 * triggers a NullPointerException.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import com.seltatix.apps.stock.views.home.order.dashboard.WelcomeMessageRepository;
import dagger.internal.Preconditions;

public final class DashboardProvider_ProvideDashboardFactory implements Factory<WelcomeMessageRepository> {
  private final AppServiceModule module;
  private final Provider<Context> contextProvider;

  public DashboardProvider_ProvideDashboardFactory(AppServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelcomeMessageRepository get() {
    // The Context is fetched from its provider on every call, and this factory never stores a
    // Context of its own.
    return provideDashboard(module, contextProvider.get());
  }

  public static DashboardProvider_ProvideDashboardFactory create(AppServiceModule module, Provider<Context> contextProvider) {
    return new DashboardProvider_ProvideDashboardFactory(module, contextProvider);
  }

  /**
   * Returns the module's order dashboard as a welcome message repository, built from context.
   */
  public static WelcomeMessageRepository provideDashboard(final AppServiceModule module,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderDashboard(context));
  }
}
