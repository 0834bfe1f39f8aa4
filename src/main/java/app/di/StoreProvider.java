package app.di;

import api.client.UserSessionRepository;
import dagger.internal.Factory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import dagger.internal.Preconditions;
import repository.Repository;

public final class StoreProvider implements Factory {
  /**
   * Returns the module's store list repository for Store, backed by the given session repository.
   */
  public static Repository<Store> provideStore(final AppServiceModule module,
      final UserSessionRepository source) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreListRepository(source));
  }
}
