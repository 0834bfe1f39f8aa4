package app.di;

import android.content.Context;
import app.loyalty2.PendingIntentProvider;
import bj.a_2;
import ni.d_2;

public final class CatalogRepoProvider implements a_2 {
  /**
   * Builds the pending intent factory from context; CatalogProvider needs it for notifications.
   */
  public static PendingIntentProvider provideCatalogRepo(
      final NotificationModule notificationModule,
      final Context context) {
    return d_2.d(notificationModule.createNotificationIntentFactory(context));
  }
}
