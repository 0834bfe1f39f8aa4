package api.client;

public final class DaggerProvidersModule implements dagger.internal.Factory {

    /**
     * Builds the coordinator from the cache through the factory. The result then passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static StoreSyncCoordinator provideInstance(StoreSyncFactory factory, StoreCache cache) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createCoordinator(cache));
    }
}
