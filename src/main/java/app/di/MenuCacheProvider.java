package app.di;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import drabelio.DrabeLioComponent;

public final class MenuCacheProvider implements Factory {
  /**
   * Builds the DrabeLio component from the key and HTTP client; RouteProvider derives the API from
   * it.
   */
  public static DrabeLioComponent provideMenuCache(final DrabeLioModule2 drabeLioModule2, final String key,
      final OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(drabeLioModule2.createDrabeLioComponent(key, client));
  }
}
