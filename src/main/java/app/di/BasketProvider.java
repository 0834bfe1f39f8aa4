package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaConfig;
import galberia.UserAgentInfo;

public final class BasketProvider implements Factory {
  /**
   * Builds the Galberia config from context and the user agent info that ImageLoaderProvider
   * supplies.
   */
  public static GalberiaConfig provideBasket(final GalberiaModule galberiaModule, final Context context,
      final UserAgentInfo userAgentInfo) {
    return Preconditions.checkNotNullFromProvides(galberiaModule.createGalberiaConfig(context, userAgentInfo));
  }
}
