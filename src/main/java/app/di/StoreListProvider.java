package app.di;

import api.client.UserSessionRepository;
import app.result.StoreRepository;
import dagger.internal.Factory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import dagger.internal.Preconditions;

public final class StoreListProvider implements Factory {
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
