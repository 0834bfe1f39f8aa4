package app.di;

import android.content.Context;
import app.util.PermissionObserver;
import bj.a_2;
import ni.d_2;

public final class NotificationProvider implements a_2 {
  /**
   * Returns the module's local storage for this context, typed as a permission observer.
   */
  public static PermissionObserver provideNotification(
      final LocalStorageModule localStorageModule,
      final Context context) {
    return d_2.d(localStorageModule.provideLocalStorage(context));
  }
}
