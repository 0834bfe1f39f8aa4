package app.di;

import app.profile.OloTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegionProvider implements Factory {
  /**
   * Returns the module's Olo token provider; SessionProvider needs it to build user storage.
   */
  public static OloTokenProvider provideRegion(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOloTokenProvider());
  }
}
