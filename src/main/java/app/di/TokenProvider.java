package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenProvider implements Factory {
  /**
   * Returns the DrabeLio client id read from app config resources for this context.
   */
  public static String provideToken(final AppConfigResources appConfigResources,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(appConfigResources.getDrabeLioClientId(context));
  }
}
