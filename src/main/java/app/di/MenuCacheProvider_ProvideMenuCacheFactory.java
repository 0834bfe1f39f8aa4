/*
 * Builds a DrabeLioComponent from a String key and an OkHttpClient by handing both to
 * DrabeLioModule2.createDrabeLioComponent. get() pulls the two inputs from their providers at call
 * time, then delegates to the static provideMenuCache. Callers that already hold a key and a
 * client can call provideMenuCache directly. A null component is rejected before it is returned.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import drabelio.DrabeLioComponent;

public final class MenuCacheProvider_ProvideMenuCacheFactory implements Factory<DrabeLioComponent> {
  private final DrabeLioModule2 drabeLioModule2;
  private final Provider<String> keyProvider;
  private final Provider<OkHttpClient> clientProvider;

  public MenuCacheProvider_ProvideMenuCacheFactory(DrabeLioModule2 drabeLioModule2, Provider<String> keyProvider, Provider<OkHttpClient> clientProvider) {
    this.drabeLioModule2 = drabeLioModule2;
    this.keyProvider = keyProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DrabeLioComponent get() {
    // keyProvider is resolved before clientProvider, matching the argument order. The factory
    // keeps no values between calls, so each get() asks both providers again.
    return provideMenuCache(drabeLioModule2, keyProvider.get(), clientProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the module and the two providers and
   * resolves nothing yet.
   */
  public static MenuCacheProvider_ProvideMenuCacheFactory create(DrabeLioModule2 drabeLioModule2, Provider<String> keyProvider, Provider<OkHttpClient> clientProvider) {
    return new MenuCacheProvider_ProvideMenuCacheFactory(drabeLioModule2, keyProvider, clientProvider);
  }

  /**
   * Builds the DrabeLio component from the key and HTTP client; RouteProvider_ProvideRouteFactory derives the API from
   * it.
   */
  public static DrabeLioComponent provideMenuCache(final DrabeLioModule2 drabeLioModule2, final String key,
      final OkHttpClient client) {
    // Throws NullPointerException instead of returning null when the module yields no component.
    return Preconditions.checkNotNullFromProvides(drabeLioModule2.createDrabeLioComponent(key, client));
  }
}
