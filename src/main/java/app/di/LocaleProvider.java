package app.di;

import android.content.Context;
import bj.a_2;
import lj.z_2;
import ni.d_2;

public final class LocaleProvider implements a_2 {
  /**
   * Builds the base HTTP client from context; the header-adding providers wrap a client of this
   * type.
   */
  public static z_2 provideLocale(final HttpClientModule httpClientModule,
      final Context context) {
    return d_2.d(httpClientModule.createBaseClient(context));
  }
}
