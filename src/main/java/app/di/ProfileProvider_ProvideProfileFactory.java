/*
 * Supplies a StoreSource by passing a UserSessionRepository to
 * AppServiceModule.provideAppRepository. get() fetches the session repository on each call and
 * delegates to the static provideProfile. The null check there keeps a null StoreSource away from
 * consumers such as PromoProvider_ProvidePromoFactory, which takes that type.
 */
package app.di;

import javax.inject.Provider;
import api.client.UserSessionRepository;
import app.result.StoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProvider_ProvideProfileFactory implements Factory<StoreSource> {
  private final AppServiceModule module;
  private final Provider<UserSessionRepository> sessionManagerProvider;

  public ProfileProvider_ProvideProfileFactory(AppServiceModule module, Provider<UserSessionRepository> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public StoreSource get() {
    // The session repository is resolved first, so its whole dependency chain runs before
    // provideAppRepository is reached.
    return provideProfile(module, sessionManagerProvider.get());
  }

  public static ProfileProvider_ProvideProfileFactory create(AppServiceModule module, Provider<UserSessionRepository> sessionManagerProvider) {
    return new ProfileProvider_ProvideProfileFactory(module, sessionManagerProvider);
  }

  /**
   * Returns the module's app repository as a StoreSource, backed by the session repository.
   */
  public static StoreSource provideProfile(final AppServiceModule module,
      final UserSessionRepository sessionManager) {
    // Throws NullPointerException if provideAppRepository returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAppRepository(sessionManager));
  }
}
