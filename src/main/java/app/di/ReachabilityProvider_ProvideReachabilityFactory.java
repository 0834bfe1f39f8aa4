/*
 * Wraps a PushTokenManager in a PushNotificationRepository through
 * PushNotificationModule.bindPushNotificationRepository. get() first resolves the token manager
 * from its provider, then hands it to the static provideReachability. The repository is
 * null-checked before it reaches consumers such as RequestProvider_ProvideRequestFactory, which
 * takes a PushNotificationRepository. PushTokenManagerProvider_ProvidePushTokenManagerFactory uses
 * the same module class.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import push.PushNotificationRepository;

public final class ReachabilityProvider_ProvideReachabilityFactory implements Factory<PushNotificationRepository> {
  private final PushNotificationModule notificationModule;
  private final Provider<PushTokenManager> pushTokenManagerProvider;

  public ReachabilityProvider_ProvideReachabilityFactory(PushNotificationModule notificationModule, Provider<PushTokenManager> pushTokenManagerProvider) {
    this.notificationModule = notificationModule;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // Resolving the token manager may build it from a Context first; only then is the module asked
    // to bind the repository.
    return provideReachability(notificationModule, pushTokenManagerProvider.get());
  }

  public static ReachabilityProvider_ProvideReachabilityFactory create(PushNotificationModule notificationModule, Provider<PushTokenManager> pushTokenManagerProvider) {
    return new ReachabilityProvider_ProvideReachabilityFactory(notificationModule, pushTokenManagerProvider);
  }

  /**
   * Binds the push notification repository to a token manager, so PushTokenManagerProvider_ProvidePushTokenManagerFactory's manager
   * must exist first.
   */
  public static PushNotificationRepository provideReachability(
      final PushNotificationModule notificationModule, final PushTokenManager pushTokenManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(notificationModule.bindPushNotificationRepository(pushTokenManager));
  }
}
