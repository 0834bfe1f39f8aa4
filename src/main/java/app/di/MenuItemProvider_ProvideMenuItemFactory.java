/*
 * Produces a di.Component from a String key and an OkHttpClient. get() reads both providers on
 * each call and passes the values, in that order, through the static provideMenuItem to the
 * injected module's create method. The result is null-checked before anyone receives it.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import di.Component;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class MenuItemProvider_ProvideMenuItemFactory implements Factory<Component> {
  private final FiServModule fiServModule;
  private final Provider<String> keyProvider;
  private final Provider<OkHttpClient> clientProvider;

  public MenuItemProvider_ProvideMenuItemFactory(FiServModule fiServModule, Provider<String> keyProvider, Provider<OkHttpClient> clientProvider) {
    this.fiServModule = fiServModule;
    this.keyProvider = keyProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Component get() {
    // Key and client are fetched fresh per call; this factory holds only the providers, never the
    // resolved values.
    return provideMenuItem(fiServModule, keyProvider.get(), clientProvider.get());
  }

  public static MenuItemProvider_ProvideMenuItemFactory create(FiServModule fiServModule, Provider<String> keyProvider, Provider<OkHttpClient> clientProvider) {
    return new MenuItemProvider_ProvideMenuItemFactory(fiServModule, keyProvider, clientProvider);
  }

  /**
   * Builds the FiServ Component from the key and HTTP client, passed in unchanged.
   */
  public static Component provideMenuItem(final FiServModule fiServModule, final String key,
      final OkHttpClient client) {
    // A null from the module becomes a NullPointerException here rather than a null dependency
    // downstream.
    return Preconditions.checkNotNullFromProvides(fiServModule.createFiServComponent(key, client));
  }
}
