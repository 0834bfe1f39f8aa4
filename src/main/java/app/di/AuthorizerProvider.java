package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import push.PushNotificationRepository;

public final class AuthorizerProvider implements Factory {
  /**
   * Binds the push notification repository to a token manager, so ReachabilityProvider's manager
   * must exist first.
   */
  public static PushNotificationRepository provideAuthorizer(
      final PushNotificationModule notificationModule, final PushTokenManager pushTokenManager) {
    return Preconditions.checkNotNullFromProvides(notificationModule.bindPushNotificationRepository(pushTokenManager));
  }
}
