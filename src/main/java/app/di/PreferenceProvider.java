package app.di;

import android.content.Context;
import bj.a_2;
import lj.z_2;
import ni.d_2;

public final class PreferenceProvider implements a_2 {
  /**
   * Wraps the given client with device headers using context and the device id string.
   */
  public static z_2 providePreference(final HttpClientModule httpClientModule,
      final Context context, final z_2 client, final String deviceId) {
    return d_2.d(httpClientModule.addDeviceHeaders(context, client, deviceId));
  }
}
