/*
 * Provides a PendingIntentProvider made by NotificationModule.createNotificationIntentFactory from
 * an Android Context. get() resolves the context and hands it, with the module, to the static
 * provideCatalogRepo. That method fails with a NullPointerException if the module returns null.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import app.loyalty2.PendingIntentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogRepoProvider_ProvideCatalogRepoFactory implements Factory<PendingIntentProvider> {
  private final NotificationModule notificationModule;
  /**
   * Provider of the Context, queried once per get() call; the factory stores no Context of its
   * own.
   */
  private final Provider<Context> contextProvider;

  public CatalogRepoProvider_ProvideCatalogRepoFactory(NotificationModule notificationModule, Provider<Context> contextProvider) {
    this.notificationModule = notificationModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingIntentProvider get() {
    // Each call builds a new instance through the module, so keeping a single instance is the
    // caller's or the component's job.
    return provideCatalogRepo(notificationModule, contextProvider.get());
  }

  public static CatalogRepoProvider_ProvideCatalogRepoFactory create(NotificationModule notificationModule, Provider<Context> contextProvider) {
    return new CatalogRepoProvider_ProvideCatalogRepoFactory(notificationModule, contextProvider);
  }

  /**
   * Builds the pending intent factory from context; CatalogProvider_ProvideCatalogFactory needs it for notifications.
   */
  public static PendingIntentProvider provideCatalogRepo(
      final NotificationModule notificationModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(notificationModule.createNotificationIntentFactory(context));
  }
}
