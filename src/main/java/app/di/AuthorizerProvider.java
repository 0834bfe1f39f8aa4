package app.di;

import bj.a_2;
import ni.d_2;
import push.PushNotificationRepository;

public final class AuthorizerProvider implements a_2 {
  /**
   * Binds the push notification repository to a token manager, so ReachabilityProvider's manager
   * must exist first.
   */
  public static PushNotificationRepository provideAuthorizer(
      final PushNotificationModule notificationModule, final PushTokenManager pushTokenManager) {
    return d_2.d(notificationModule.bindPushNotificationRepository(pushTokenManager));
  }
}
