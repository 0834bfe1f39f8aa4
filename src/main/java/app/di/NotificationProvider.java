package app.di;

import android.content.Context;
import app.util.PermissionObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationProvider implements Factory {
  /**
   * Returns the module's local storage for this context, typed as a permission observer.
   */
  public static PermissionObserver provideNotification(
      final LocalStorageModule localStorageModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(localStorageModule.provideLocalStorage(context));
  }
}
