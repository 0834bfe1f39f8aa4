package api.client;

public final class DaggerProvidersModule implements bj.a_2 {

    /**
     * Builds the coordinator from the cache through the factory. The result then passes through
     * ni.d_2.d.
     */
    public static StoreSyncCoordinator provideInstance(StoreSyncFactory factory, StoreCache cache) {
        return ni.d_2.d(factory.createCoordinator(cache));
    }
}
