package app.di;

import android.content.Context;
import bj.a_2;
import errors.PunchhErrorHandler;
import ni.d_2;

public final class MessagingProvider implements a_2 {
  /**
   * Builds the Galberia error handler from context; the Galberia component takes it as input.
   */
  public static PunchhErrorHandler provideMessaging(final GalberiaModule galberiaModule,
      final Context context) {
    return d_2.d(galberiaModule.createGalberiaErrorHandler(context));
  }
}
