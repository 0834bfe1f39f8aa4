package app.di;

import api.client.UserSessionRepository;
import bj.a_2;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import ni.d_2;
import repository.Repository;

public final class StoreProvider implements a_2 {
  /**
   * Returns the module's store list repository for Store, backed by the given session repository.
   */
  public static Repository<Store> provideStore(final AppServiceModule module,
      final UserSessionRepository source) {
    return d_2.d(module.provideStoreListRepository(source));
  }
}
