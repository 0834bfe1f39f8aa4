package app.di;

import bj.a_2;
import lj.z_2;
import ni.d_2;

public final class LocalizedStringProvider implements a_2 {
  /**
   * Wraps an existing HTTP client so its requests carry the given client id header.
   */
  public static z_2 provideLocalizedString(final HttpClientModule httpClientModule,
      final String clientId, final z_2 client) {
    return d_2.d(httpClientModule.addClientIdHeader(clientId, client));
  }
}
