package app.di;

import android.content.Context;
import app.profile.OloTokenProvider;
import bj.a_2;
import ni.d_2;
import galberia.UserStorage;

public final class SessionProvider implements a_2 {
  /**
   * Builds user storage from the Olo token provider, so RegionProvider's token provider must exist
   * first.
   */
  public static UserStorage provideSession(
      final AppServiceModule module,
      final Context context,
      final OloTokenProvider oloTokenProvider
  ) {
    return d_2.d(module.provideUserStorage(context, oloTokenProvider));
  }
}
