package app.di;

import app.profile.OloTokenProvider;
import bj.a_2;
import ni.d_2;

public final class RegionProvider implements a_2 {
  /**
   * Returns the module's Olo token provider; SessionProvider needs it to build user storage.
   */
  public static OloTokenProvider provideRegion(final AppServiceModule module) {
    return d_2.d(module.provideOloTokenProvider());
  }
}
