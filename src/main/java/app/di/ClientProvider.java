package app.di;

import api.client.StoreCache;
import bj.a_2;
import ni.d_2;

public final class ClientProvider implements a_2 {
  /**
   * Returns the module's app store repository as a StoreCache for the session repository.
   */
  public static StoreCache provideClient(final AppServiceModule module) {
    return d_2.d(module.provideAppStoreRepository());
  }
}
