package app.di;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class LocalizedStringProvider implements Factory {
  /**
   * Wraps an existing HTTP client so its requests carry the given client id header.
   */
  public static OkHttpClient provideLocalizedString(final HttpClientModule httpClientModule,
      final String clientId, final OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.addClientIdHeader(clientId, client));
  }
}
