package app.di;

import android.content.Context;
import bj.a_2;
import ni.d_2;

public final class DeviceIdProvider implements a_2 {
  /**
   * Returns the DrabeLio host string read from app config resources for this context.
   */
  public static String provideDeviceId(final AppConfigResources appConfigResources,
      final Context context) {
    return d_2.d(appConfigResources.getDrabeLioHost(context));
  }
}
