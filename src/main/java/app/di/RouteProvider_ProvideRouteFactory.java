/*
 * Derives the API repository from a DrabeLioComponent via DrabeLioModule2.provideDrabeLioApi.
 * get() resolves the component first, so a DrabeLioComponent binding must exist, and the static
 * provideRoute rejects null. The same module class serves
 * MenuCacheProvider_ProvideMenuCacheFactory, which builds a DrabeLioComponent from a key and an
 * HTTP client.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drabelio.DrabeLioComponent;
import repository.NomNomRepository;

public final class RouteProvider_ProvideRouteFactory implements Factory<NomNomRepository> {
  private final DrabeLioModule2 drabeLioModule2;
  private final Provider<DrabeLioComponent> drabeLioComponentProvider;

  public RouteProvider_ProvideRouteFactory(DrabeLioModule2 drabeLioModule2, Provider<DrabeLioComponent> drabeLioComponentProvider) {
    this.drabeLioModule2 = drabeLioModule2;
    this.drabeLioComponentProvider = drabeLioComponentProvider;
  }

  @Override
  public NomNomRepository get() {
    // Resolving the component may in turn fetch a key and an HTTP client before the API is
    // requested.
    return provideRoute(drabeLioModule2, drabeLioComponentProvider.get());
  }

  public static RouteProvider_ProvideRouteFactory create(DrabeLioModule2 drabeLioModule2, Provider<DrabeLioComponent> drabeLioComponentProvider) {
    return new RouteProvider_ProvideRouteFactory(drabeLioModule2, drabeLioComponentProvider);
  }

  /**
   * Returns the DrabeLio API taken from a DrabeLio component, such as MenuCacheProvider_ProvideMenuCacheFactory's.
   */
  public static NomNomRepository provideRoute(final DrabeLioModule2 drabeLioModule2,
      final DrabeLioComponent drabeLioComponent) {
    // A null API from the module is reported as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(drabeLioModule2.provideDrabeLioApi(drabeLioComponent));
  }
}
