/*
 * Dagger factory for StoreRepository<Store>. Each get() pulls a UserSessionRepository from
 * sourceProvider and passes it through provideStoreList to the module's provideStoreReader. The
 * static method can also be called directly with an existing session repository, and a null result
 * throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;
import api.client.UserSessionRepository;
import app.result.StoreRepository;
import dagger.internal.Factory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import dagger.internal.Preconditions;

public final class StoreListProvider_ProvideStoreListFactory implements Factory<StoreRepository<Store>> {
  private final AppServiceModule module;
  private final Provider<UserSessionRepository> sourceProvider;

  public StoreListProvider_ProvideStoreListFactory(AppServiceModule module, Provider<UserSessionRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StoreRepository<Store> get() {
    // The provider is asked on every call, so whether the same session repository comes back
    // depends on its binding, not on this factory.
    return provideStoreList(module, sourceProvider.get());
  }

  public static StoreListProvider_ProvideStoreListFactory create(AppServiceModule module, Provider<UserSessionRepository> sourceProvider) {
    return new StoreListProvider_ProvideStoreListFactory(module, sourceProvider);
  }

  /**
   * Returns the store reader from the module, typed to Store and backed by the session repository.
   */
  public static StoreRepository<Store> provideStoreList(
      final AppServiceModule module,
      final UserSessionRepository source
  ) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreReader(source));
  }
}
