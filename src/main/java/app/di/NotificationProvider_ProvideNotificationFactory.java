/*
 * Obtains a PermissionObserver by passing an Android Context to
 * LocalStorageModule.provideLocalStorage, and the returned object is used as the observer. get()
 * reads the Context from its provider on each call and routes through the static
 * provideNotification, which throws rather than returns null.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import app.util.PermissionObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationProvider_ProvideNotificationFactory implements Factory<PermissionObserver> {
  private final LocalStorageModule localStorageModule;
  private final Provider<Context> contextProvider;

  public NotificationProvider_ProvideNotificationFactory(LocalStorageModule localStorageModule, Provider<Context> contextProvider) {
    this.localStorageModule = localStorageModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionObserver get() {
    // The Context is resolved before the module is called; a failure there stops the call before
    // provideLocalStorage runs.
    return provideNotification(localStorageModule, contextProvider.get());
  }

  public static NotificationProvider_ProvideNotificationFactory create(LocalStorageModule localStorageModule, Provider<Context> contextProvider) {
    return new NotificationProvider_ProvideNotificationFactory(localStorageModule, contextProvider);
  }

  /**
   * Returns the module's local storage for this context, typed as a permission observer.
   */
  public static PermissionObserver provideNotification(
      final LocalStorageModule localStorageModule,
      final Context context) {
    // The declared return type is PermissionObserver, so whatever provideLocalStorage returns must
    // be assignable to it for this line to compile.
    return Preconditions.checkNotNullFromProvides(localStorageModule.provideLocalStorage(context));
  }
}
