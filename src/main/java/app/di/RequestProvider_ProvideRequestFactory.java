/*
 * Builds the UserSessionRepository from five inputs: a GalberiaComponent, a StoreCache, a
 * UserStorage, a PushNotificationRepository and an AppMetaDataRepository. get() resolves them in
 * that order and hands them through the static provideRequest to
 * AppServiceModule.provideAppUserStoreRepository, which is null-checked.
 * ProfileProvider_ProvideProfileFactory and RepositoryModule_ProvideStockOnboardingFactory both
 * take the type this factory returns. Their chains therefore start with this factory and, through
 * the GalberiaComponent, with the HTTP client, config, user storage and error handler inputs.
 */
package app.di;

import javax.inject.Provider;
import api.client.StoreCache;
import api.client.UserSessionRepository;
import app.metadata.AppMetaDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;
import galberia.UserStorage;
import push.PushNotificationRepository;

public final class RequestProvider_ProvideRequestFactory implements Factory<UserSessionRepository> {
  private final AppServiceModule module;
  /**
   * Source of the GalberiaComponent, the type OrderServiceProvider_ProvideOrderServiceFactory
   * builds.
   */
  private final Provider<GalberiaComponent> galberiaComponentProvider;
  /**
   * Typed StoreCache although named after an app store repository.
   */
  private final Provider<StoreCache> appStoreRepositoryProvider;
  /**
   * A UserStorage; OrderServiceProvider_ProvideOrderServiceFactory also takes this type, so both
   * may receive it from the same binding.
   */
  private final Provider<UserStorage> userStorageProvider;
  /**
   * Typed PushNotificationRepository, the output type of
   * ReachabilityProvider_ProvideReachabilityFactory.
   */
  private final Provider<PushNotificationRepository> pushRepositoryProvider;
  private final Provider<AppMetaDataRepository> appMetaDataRepositoryProvider;

  /**
   * Only stores references; no provider runs until get().
   */
  public RequestProvider_ProvideRequestFactory(AppServiceModule module, Provider<GalberiaComponent> galberiaComponentProvider, Provider<StoreCache> appStoreRepositoryProvider, Provider<UserStorage> userStorageProvider, Provider<PushNotificationRepository> pushRepositoryProvider, Provider<AppMetaDataRepository> appMetaDataRepositoryProvider) {
    this.module = module;
    this.galberiaComponentProvider = galberiaComponentProvider;
    this.appStoreRepositoryProvider = appStoreRepositoryProvider;
    this.userStorageProvider = userStorageProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.appMetaDataRepositoryProvider = appMetaDataRepositoryProvider;
  }

  @Override
  public UserSessionRepository get() {
    // The GalberiaComponent is resolved first, so its four inputs are built before the store cache
    // or user storage are requested.
    return provideRequest(module, galberiaComponentProvider.get(), appStoreRepositoryProvider.get(), userStorageProvider.get(), pushRepositoryProvider.get(), appMetaDataRepositoryProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static RequestProvider_ProvideRequestFactory create(AppServiceModule module, Provider<GalberiaComponent> galberiaComponentProvider, Provider<StoreCache> appStoreRepositoryProvider, Provider<UserStorage> userStorageProvider, Provider<PushNotificationRepository> pushRepositoryProvider, Provider<AppMetaDataRepository> appMetaDataRepositoryProvider) {
    return new RequestProvider_ProvideRequestFactory(module, galberiaComponentProvider, appStoreRepositoryProvider, userStorageProvider, pushRepositoryProvider, appMetaDataRepositoryProvider);
  }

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
    // The five values keep their resolution order into provideAppUserStoreRepository; a null
    // return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppUserStoreRepository(galberiaComponent, appStoreRepository, userStorage, pushRepository, appMetaDataRepository));
  }
}
