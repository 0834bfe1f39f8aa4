package app.di;

import android.content.Context;
import dagger.internal.Factory;
import errors.PunchhErrorHandler;
import dagger.internal.Preconditions;

public final class MessagingProvider implements Factory {
  /**
   * Builds the Galberia error handler from context; the Galberia component takes it as input.
   */
  public static PunchhErrorHandler provideMessaging(final GalberiaModule galberiaModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(galberiaModule.createGalberiaErrorHandler(context));
  }
}
