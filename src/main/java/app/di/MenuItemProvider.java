package app.di;

import dagger.internal.Factory;
import di.Component;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class MenuItemProvider implements Factory {
  /**
   * Builds the FiServ Component from the key and HTTP client, passed in unchanged.
   */
  public static Component provideMenuItem(final FiServModule fiServModule, final String key,
      final OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(fiServModule.createFiServComponent(key, client));
  }
}
