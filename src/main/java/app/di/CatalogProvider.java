package app.di;

import android.content.Context;
import app.loyalty2.LoyaltyManager;
import app.loyalty2.PendingIntentProvider;
import app.metadata.AppMetaDataRepository;
import app.result.StoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;

public final class CatalogProvider implements Factory {
  /**
   * Builds the Galberia notification handler as a LoyaltyManager. It depends on the store source,
   * app metadata, a Galberia component and an intent provider, so all of those must be created
   * first.
   */
  public static LoyaltyManager provideCatalog(final NotificationModule notificationModule,
      final Context context, final StoreSource storeSource,
      final AppMetaDataRepository appMetaDataRepository, final GalberiaComponent component,
      final PendingIntentProvider pendingIntentProvider) {
    return Preconditions.checkNotNullFromProvides(notificationModule.createGalberiaNotificationHandler(context, storeSource, appMetaDataRepository, component, pendingIntentProvider));
  }
}
