package app.di;

import android.content.Context;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class LocaleProvider implements Factory {
  /**
   * Builds the base HTTP client from context; the header-adding providers wrap a client of this
   * type.
   */
  public static OkHttpClient provideLocale(final HttpClientModule httpClientModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.createBaseClient(context));
  }
}
