package app.di;

import android.content.Context;
import bj.a_2;
import ni.d_2;

public final class ReachabilityProvider implements a_2 {
  /**
   * Builds the push token manager from context; AuthorizerProvider wraps it in the push
   * repository.
   */
  public static PushTokenManager provideReachability(final PushNotificationModule notificationModule,
      final Context context) {
    return d_2.d(notificationModule.providePushRepository(context));
  }
}
