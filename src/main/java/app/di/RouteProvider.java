package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drabelio.DrabeLioComponent;
import nomnomapi.DrabeLioApi;

public final class RouteProvider implements Factory {
  /**
   * Returns the DrabeLio API taken from a DrabeLio component, such as MenuCacheProvider's.
   */
  public static DrabeLioApi provideRoute(final DrabeLioModule2 drabeLioModule2,
      final DrabeLioComponent drabeLioComponent) {
    return Preconditions.checkNotNullFromProvides(drabeLioModule2.provideDrabeLioApi(drabeLioComponent));
  }
}
