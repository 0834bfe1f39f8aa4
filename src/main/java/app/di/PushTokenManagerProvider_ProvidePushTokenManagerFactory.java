/*
 * Creates a PushTokenManager from an Android Context via
 * PushNotificationModule.providePushRepository, the only module call here. get() reads the Context
 * on each call and defers to the static providePushTokenManager, which throws on null.
 * PushTokenManager is used without an import, so it is declared in this app.di package.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushTokenManagerProvider_ProvidePushTokenManagerFactory implements Factory<PushTokenManager> {
  private final PushNotificationModule notificationModule;
  private final Provider<Context> contextProvider;

  public PushTokenManagerProvider_ProvidePushTokenManagerFactory(PushNotificationModule notificationModule, Provider<Context> contextProvider) {
    this.notificationModule = notificationModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushTokenManager get() {
    // The Context is taken from its provider at call time and not stored.
    return providePushTokenManager(notificationModule, contextProvider.get());
  }

  public static PushTokenManagerProvider_ProvidePushTokenManagerFactory create(PushNotificationModule notificationModule, Provider<Context> contextProvider) {
    return new PushTokenManagerProvider_ProvidePushTokenManagerFactory(notificationModule, contextProvider);
  }

  /**
   * Builds the push token manager from context; ReachabilityProvider_ProvideReachabilityFactory wraps it in the push
   * repository.
   */
  public static PushTokenManager providePushTokenManager(final PushNotificationModule notificationModule,
      final Context context) {
    // The result of providePushRepository is returned as a PushTokenManager, so its type must be
    // assignable to that for this to compile.
    return Preconditions.checkNotNullFromProvides(notificationModule.providePushRepository(context));
  }
}
