package app.di;

import api.client.UserSessionRepository;
import dagger.internal.Factory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import dagger.internal.Preconditions;
import repository.StoreDataSource;

public final class StoreSearchProvider implements Factory {
  /**
   * Returns the module's store repository as a Store data source, backed by the session
   * repository.
   */
  public static StoreDataSource<Store> provideStoreSearch(final AppServiceModule module,
      final UserSessionRepository sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreRepository(sessionManager));
  }
}
