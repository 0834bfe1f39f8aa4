/*
 * Assembles a LoyaltyManager from NotificationModule.createGalberiaNotificationHandler using five
 * inputs: an Android Context, a StoreSource, an AppMetaDataRepository, a GalberiaComponent and a
 * PendingIntentProvider. The factory keeps one provider per input. Its get() resolves all five in
 * parameter order and passes them, with the module, to the static provideCatalog. Because nothing
 * is cached, each get() triggers every upstream provider again and builds a fresh handler unless
 * the module returns a shared one.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import app.loyalty2.LoyaltyManager;
import app.loyalty2.PendingIntentProvider;
import app.metadata.AppMetaDataRepository;
import app.result.StoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;

public final class CatalogProvider_ProvideCatalogFactory implements Factory<LoyaltyManager> {
  private final NotificationModule notificationModule;
  private final Provider<Context> contextProvider;
  /**
   * Provider of the StoreSource handed to the notification handler.
   */
  private final Provider<StoreSource> storeSourceProvider;
  private final Provider<AppMetaDataRepository> appMetaDataRepositoryProvider;
  private final Provider<GalberiaComponent> componentProvider;
  /**
   * Provider of the PendingIntentProvider, the same type that
   * CatalogRepoProvider_ProvideCatalogRepoFactory builds from NotificationModule.
   */
  private final Provider<PendingIntentProvider> pendingIntentProviderProvider;

  /**
   * The constructor only stores the providers; none of them is queried until get().
   */
  public CatalogProvider_ProvideCatalogFactory(NotificationModule notificationModule, Provider<Context> contextProvider, Provider<StoreSource> storeSourceProvider, Provider<AppMetaDataRepository> appMetaDataRepositoryProvider, Provider<GalberiaComponent> componentProvider, Provider<PendingIntentProvider> pendingIntentProviderProvider) {
    this.notificationModule = notificationModule;
    this.contextProvider = contextProvider;
    this.storeSourceProvider = storeSourceProvider;
    this.appMetaDataRepositoryProvider = appMetaDataRepositoryProvider;
    this.componentProvider = componentProvider;
    this.pendingIntentProviderProvider = pendingIntentProviderProvider;
  }

  @Override
  public LoyaltyManager get() {
    // Resolution order is context, store source, app metadata, component, then intent provider. An
    // exception from any of them ends the call before the module is reached.
    return provideCatalog(notificationModule, contextProvider.get(), storeSourceProvider.get(), appMetaDataRepositoryProvider.get(), componentProvider.get(), pendingIntentProviderProvider.get());
  }

  public static CatalogProvider_ProvideCatalogFactory create(NotificationModule notificationModule, Provider<Context> contextProvider, Provider<StoreSource> storeSourceProvider, Provider<AppMetaDataRepository> appMetaDataRepositoryProvider, Provider<GalberiaComponent> componentProvider, Provider<PendingIntentProvider> pendingIntentProviderProvider) {
    return new CatalogProvider_ProvideCatalogFactory(notificationModule, contextProvider, storeSourceProvider, appMetaDataRepositoryProvider, componentProvider, pendingIntentProviderProvider);
  }

  /**
   * Builds the Galberia notification handler as a LoyaltyManager. It depends on the store source,
   * app metadata, a Galberia component and an intent provider, so all of those must be created
   * first.
   */
  public static LoyaltyManager provideCatalog(final NotificationModule notificationModule,
      final Context context, final StoreSource storeSource,
      final AppMetaDataRepository appMetaDataRepository, final GalberiaComponent component,
      final PendingIntentProvider pendingIntentProvider) {
    // Arguments reach the module in the same order they were received, and a null handler is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(notificationModule.createGalberiaNotificationHandler(context, storeSource, appMetaDataRepository, component, pendingIntentProvider));
  }
}
