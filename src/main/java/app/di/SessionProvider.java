package app.di;

import android.content.Context;
import app.profile.OloTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.UserStorage;

public final class SessionProvider implements Factory {
  /**
   * Builds user storage from the Olo token provider, so RegionProvider's token provider must exist
   * first.
   */
  public static UserStorage provideSession(
      final AppServiceModule module,
      final Context context,
      final OloTokenProvider oloTokenProvider
  ) {
    return Preconditions.checkNotNullFromProvides(module.provideUserStorage(context, oloTokenProvider));
  }
}
