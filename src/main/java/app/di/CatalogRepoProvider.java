package app.di;

import android.content.Context;
import app.loyalty2.PendingIntentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogRepoProvider implements Factory {
  /**
   * Builds the pending intent factory from context; CatalogProvider needs it for notifications.
   */
  public static PendingIntentProvider provideCatalogRepo(
      final NotificationModule notificationModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(notificationModule.createNotificationIntentFactory(context));
  }
}
