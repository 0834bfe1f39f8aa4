package app.di;

import api.client.UserSessionRepository;
import bj.a_2;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import ni.d_2;
import repository.StoreDataSource;

public final class StoreSearchProvider implements a_2 {
  /**
   * Returns the module's store repository as a Store data source, backed by the session
   * repository.
   */
  public static StoreDataSource<Store> provideStoreSearch(final AppServiceModule module,
      final UserSessionRepository sessionManager) {
    return d_2.d(module.provideStoreRepository(sessionManager));
  }
}
