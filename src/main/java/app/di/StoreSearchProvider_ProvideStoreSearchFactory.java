/*
 * Dagger factory for StoreDataSource<Store>. get() reads a UserSessionRepository from
 * sessionManagerProvider and passes it to provideStoreSearch, which delegates to
 * module.provideStoreRepository. create() and the constructor only store the module and the
 * provider, so no module work happens until get().
 */
package app.di;

import javax.inject.Provider;
import api.client.UserSessionRepository;
import dagger.internal.Factory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import dagger.internal.Preconditions;
import repository.StoreDataSource;

public final class StoreSearchProvider_ProvideStoreSearchFactory implements Factory<StoreDataSource<Store>> {
  private final AppServiceModule module;
  private final Provider<UserSessionRepository> sessionManagerProvider;

  public StoreSearchProvider_ProvideStoreSearchFactory(AppServiceModule module, Provider<UserSessionRepository> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public StoreDataSource<Store> get() {
    // The session repository is resolved on each call rather than once at construction.
    return provideStoreSearch(module, sessionManagerProvider.get());
  }

  public static StoreSearchProvider_ProvideStoreSearchFactory create(AppServiceModule module, Provider<UserSessionRepository> sessionManagerProvider) {
    return new StoreSearchProvider_ProvideStoreSearchFactory(module, sessionManagerProvider);
  }

  /**
   * Returns the module's store repository as a Store data source, backed by the session
   * repository.
   */
  public static StoreDataSource<Store> provideStoreSearch(final AppServiceModule module,
      final UserSessionRepository sessionManager) {
    // A null from the module becomes a NullPointerException here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(module.provideStoreRepository(sessionManager));
  }
}
