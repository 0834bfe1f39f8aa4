/*
 * Dagger factory for the Repository<Store> binding. The value comes from
 * module.provideStoreListRepository, fed with the session repository that sourceProvider supplies
 * when get() runs.
 */
package app.di;

import javax.inject.Provider;
import api.client.UserSessionRepository;
import dagger.internal.Factory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import dagger.internal.Preconditions;
import repository.Repository;

public final class StoreProvider_ProvideStoreFactory implements Factory<Repository<Store>> {
  private final AppServiceModule module;
  private final Provider<UserSessionRepository> sourceProvider;

  public StoreProvider_ProvideStoreFactory(AppServiceModule module, Provider<UserSessionRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Repository<Store> get() {
    // No result is cached here: each get() fetches a session repository and asks the module again.
    return provideStore(module, sourceProvider.get());
  }

  public static StoreProvider_ProvideStoreFactory create(AppServiceModule module, Provider<UserSessionRepository> sourceProvider) {
    return new StoreProvider_ProvideStoreFactory(module, sourceProvider);
  }

  /**
   * Returns the module's store list repository for Store, backed by the given session repository.
   */
  public static Repository<Store> provideStore(final AppServiceModule module,
      final UserSessionRepository source) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideStoreListRepository(source));
  }
}
