package app.di;

import android.content.Context;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class ConfigStoreProvider implements Factory {
  /**
   * Returns the Olo HTTP client, derived from context and the given base client.
   */
  public static OkHttpClient provideConfigStore(final HttpClientModule httpClientModule,
      final Context context, final OkHttpClient okClient) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.provideOloClient(context, okClient));
  }
}
