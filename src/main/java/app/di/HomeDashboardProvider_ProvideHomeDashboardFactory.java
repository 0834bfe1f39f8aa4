/*
 * Supplies a PromoSource produced by AppServiceModule.provideDashboardRouter from an Android
 * Context and a UserRepository. get() resolves both inputs on each call, context first. It
 * forwards them through the static provideHomeDashboard, where a null router is rejected with a
 * NullPointerException.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import com.seltatix.apps.stock.views.dashboard.PromoSource;
import dagger.internal.Preconditions;
import user.UserRepository;

public final class HomeDashboardProvider_ProvideHomeDashboardFactory implements Factory<PromoSource> {
  private final AppServiceModule module;
  private final Provider<Context> contextProvider;
  /**
   * Provider of the UserRepository handed to the router; it is queried on every get().
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public HomeDashboardProvider_ProvideHomeDashboardFactory(AppServiceModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PromoSource get() {
    // Nothing is stored between calls, so two get() calls ask the module for two routers unless
    // the module returns a shared instance.
    return provideHomeDashboard(module, contextProvider.get(), userRepositoryProvider.get());
  }

  public static HomeDashboardProvider_ProvideHomeDashboardFactory create(AppServiceModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new HomeDashboardProvider_ProvideHomeDashboardFactory(module, contextProvider, userRepositoryProvider);
  }

  /**
   * Builds the dashboard router as a PromoSource from context and the user repository that
   * PromoProvider_ProvidePromoFactory supplies.
   */
  public static PromoSource provideHomeDashboard(final AppServiceModule module,
      final Context context, final UserRepository userRepository) {
    // The module's router is exposed under the PromoSource type once it passes the non-null check.
    return Preconditions.checkNotNullFromProvides(module.provideDashboardRouter(context, userRepository));
  }
}
