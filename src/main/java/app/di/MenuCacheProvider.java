package app.di;

import bj.a_2;
import lj.z_2;
import ni.d_2;
import drabelio.DrabeLioComponent;

public final class MenuCacheProvider implements a_2 {
  /**
   * Builds the DrabeLio component from the key and HTTP client; RouteProvider derives the API from
   * it.
   */
  public static DrabeLioComponent provideMenuCache(final DrabeLioModule2 drabeLioModule2, final String key,
      final z_2 client) {
    return d_2.d(drabeLioModule2.createDrabeLioComponent(key, client));
  }
}
