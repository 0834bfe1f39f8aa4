package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.UserAgentInfo;

public final class ImageLoaderProvider implements Factory {
  /**
   * Builds the Galberia user agent info from context; BasketProvider uses it.
   */
  public static UserAgentInfo provideImageLoader(final GalberiaModule galberiaModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(galberiaModule.createUserAgentInfo(context));
  }
}
