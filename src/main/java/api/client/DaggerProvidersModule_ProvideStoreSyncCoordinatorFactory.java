/*
 * A Dagger factory that supplies a StoreSyncCoordinator, built from the held StoreSyncFactory and
 * a StoreCache; create builds the factory, and get() hands both to provideInstance.
 */
package api.client;

import javax.inject.Provider;

public final class DaggerProvidersModule_ProvideStoreSyncCoordinatorFactory implements dagger.internal.Factory<StoreSyncCoordinator> {
  private final StoreSyncFactory factory;
  private final Provider<StoreCache> cacheProvider;

  public DaggerProvidersModule_ProvideStoreSyncCoordinatorFactory(StoreSyncFactory factory, Provider<StoreCache> cacheProvider) {
    this.factory = factory;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public StoreSyncCoordinator get() {
    // A new cache is requested from cacheProvider on every get(); whether callers share one cache
    // is up to that provider's scope, not to this factory.
    return provideInstance(factory, cacheProvider.get());
  }

  public static DaggerProvidersModule_ProvideStoreSyncCoordinatorFactory create(StoreSyncFactory factory, Provider<StoreCache> cacheProvider) {
    return new DaggerProvidersModule_ProvideStoreSyncCoordinatorFactory(factory, cacheProvider);
  }


    /**
     * Builds the coordinator from the cache through the factory. The result then passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static StoreSyncCoordinator provideInstance(StoreSyncFactory factory, StoreCache cache) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createCoordinator(cache));
    }
}
