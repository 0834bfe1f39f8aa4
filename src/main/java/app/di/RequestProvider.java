package app.di;

import api.client.StoreCache;
import api.client.UserSessionRepository;
import app.metadata.AppMetaDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;
import galberia.UserStorage;
import push.PushNotificationRepository;

public final class RequestProvider implements Factory {
  /**
   * Builds the user session repository, which many other providers take as input. It needs the
   * Galberia component, the store cache, user storage, push and metadata repositories. These are
   * passed on in the same order.
   */
  public static UserSessionRepository provideRequest(
      final AppServiceModule module,
      final GalberiaComponent galberiaComponent,
      final StoreCache appStoreRepository,
      final UserStorage userStorage,
      final PushNotificationRepository pushRepository,
      final AppMetaDataRepository appMetaDataRepository
  ) {
    return Preconditions.checkNotNullFromProvides(module.provideAppUserStoreRepository(galberiaComponent, appStoreRepository, userStorage, pushRepository, appMetaDataRepository));
  }
}
