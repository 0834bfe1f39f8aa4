package app.di;

import android.content.Context;
import bj.a_2;
import ni.d_2;

public final class UserNameProvider implements a_2 {
  /**
   * Returns the Olo key string read from app config resources for this context.
   */
  public static String provideUserName(final AppConfigResources appConfigResources,
      final Context context) {
    return d_2.d(appConfigResources.getOloKey(context));
  }
}
