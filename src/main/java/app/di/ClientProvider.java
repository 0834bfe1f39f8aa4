package app.di;

import api.client.StoreCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider implements Factory {
  /**
   * Returns the module's app store repository as a StoreCache for the session repository.
   */
  public static StoreCache provideClient(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppStoreRepository());
  }
}
