package app.di;

import android.content.Context;
import bj.a_2;
import ni.d_2;
import galberia.GalberiaConfig;
import galberia.UserAgentInfo;

public final class BasketProvider implements a_2 {
  /**
   * Builds the Galberia config from context and the user agent info that ImageLoaderProvider
   * supplies.
   */
  public static GalberiaConfig provideBasket(final GalberiaModule galberiaModule, final Context context,
      final UserAgentInfo userAgentInfo) {
    return d_2.d(galberiaModule.createGalberiaConfig(context, userAgentInfo));
  }
}
