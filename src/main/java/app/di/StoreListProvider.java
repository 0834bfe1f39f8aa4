package app.di;

import api.client.UserSessionRepository;
import app.result.StoreRepository;
import bj.a_2;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import ni.d_2;

public final class StoreListProvider implements a_2 {
  /**
   * Returns the store reader from the module, typed to Store and backed by the session repository.
   */
  public static StoreRepository<Store> provideStoreList(
      final AppServiceModule module,
      final UserSessionRepository source
  ) {
    return d_2.d(module.provideStoreReader(source));
  }
}
