package app.di;

import bj.a_2;
import ni.d_2;
import drabelio.DrabeLioComponent;
import nomnomapi.DrabeLioApi;

public final class RouteProvider implements a_2 {
  /**
   * Returns the DrabeLio API taken from a DrabeLio component, such as MenuCacheProvider's.
   */
  public static DrabeLioApi provideRoute(final DrabeLioModule2 drabeLioModule2,
      final DrabeLioComponent drabeLioComponent) {
    return d_2.d(drabeLioModule2.provideDrabeLioApi(drabeLioComponent));
  }
}
