package app.di;

import android.content.Context;
import bj.a_2;
import lj.z_2;
import ni.d_2;

public final class ConfigStoreProvider implements a_2 {
  /**
   * Returns the Olo HTTP client, derived from context and the given base client.
   */
  public static z_2 provideConfigStore(final HttpClientModule httpClientModule,
      final Context context, final z_2 okClient) {
    return d_2.d(httpClientModule.provideOloClient(context, okClient));
  }
}
