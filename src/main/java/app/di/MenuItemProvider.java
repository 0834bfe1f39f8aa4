package app.di;

import bj.a_2;
import di.Component;
import lj.z_2;
import ni.d_2;

public final class MenuItemProvider implements a_2 {
  /**
   * Builds the FiServ Component from the key and HTTP client, passed in unchanged.
   */
  public static Component provideMenuItem(final FiServModule fiServModule, final String key,
      final z_2 client) {
    return d_2.d(fiServModule.createFiServComponent(key, client));
  }
}
