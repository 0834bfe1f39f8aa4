package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNameProvider implements Factory {
  /**
   * Returns the Olo key string read from app config resources for this context.
   */
  public static String provideUserName(final AppConfigResources appConfigResources,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(appConfigResources.getOloKey(context));
  }
}
