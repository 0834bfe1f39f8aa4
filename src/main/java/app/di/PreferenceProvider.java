package app.di;

import android.content.Context;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class PreferenceProvider implements Factory {
  /**
   * Wraps the given client with device headers using context and the device id string.
   */
  public static OkHttpClient providePreference(final HttpClientModule httpClientModule,
      final Context context, final OkHttpClient client, final String deviceId) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.addDeviceHeaders(context, client, deviceId));
  }
}
