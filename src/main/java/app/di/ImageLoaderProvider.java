package app.di;

import android.content.Context;
import bj.a_2;
import ni.d_2;
import galberia.UserAgentInfo;

public final class ImageLoaderProvider implements a_2 {
  /**
   * Builds the Galberia user agent info from context; BasketProvider uses it.
   */
  public static UserAgentInfo provideImageLoader(final GalberiaModule galberiaModule,
      final Context context) {
    return d_2.d(galberiaModule.createUserAgentInfo(context));
  }
}
