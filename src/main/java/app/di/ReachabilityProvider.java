package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReachabilityProvider implements Factory {
  /**
   * Builds the push token manager from context; AuthorizerProvider wraps it in the push
   * repository.
   */
  public static PushTokenManager provideReachability(final PushNotificationModule notificationModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(notificationModule.providePushRepository(context));
  }
}
