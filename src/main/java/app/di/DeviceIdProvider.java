package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIdProvider implements Factory {
  /**
   * Returns the DrabeLio host string read from app config resources for this context.
   */
  public static String provideDeviceId(final AppConfigResources appConfigResources,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(appConfigResources.getDrabeLioHost(context));
  }
}
