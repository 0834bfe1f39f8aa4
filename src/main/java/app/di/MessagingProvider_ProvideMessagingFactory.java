/*
 * Creates an error handler by passing an Android Context to
 * GalberiaModule.createGalberiaErrorHandler. OrderServiceProvider_ProvideOrderServiceFactory takes
 * this same handler type as its last input. get() fetches the Context from its provider each time
 * and delegates to the static provideMessaging, which rejects a null handler.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import errors.PunchhErrorHandler;
import dagger.internal.Preconditions;

public final class MessagingProvider_ProvideMessagingFactory implements Factory<PunchhErrorHandler> {
  private final GalberiaModule galberiaModule;
  private final Provider<Context> contextProvider;

  public MessagingProvider_ProvideMessagingFactory(GalberiaModule galberiaModule, Provider<Context> contextProvider) {
    this.galberiaModule = galberiaModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public PunchhErrorHandler get() {
    // The Context is resolved at call time, so whichever Context the binding yields then is the
    // one the handler is built with.
    return provideMessaging(galberiaModule, contextProvider.get());
  }

  public static MessagingProvider_ProvideMessagingFactory create(GalberiaModule galberiaModule, Provider<Context> contextProvider) {
    return new MessagingProvider_ProvideMessagingFactory(galberiaModule, contextProvider);
  }

  /**
   * Builds the Galberia error handler from context; the Galberia component takes it as input.
   */
  public static PunchhErrorHandler provideMessaging(final GalberiaModule galberiaModule,
      final Context context) {
    // Fails with NullPointerException if createGalberiaErrorHandler returns null.
    return Preconditions.checkNotNullFromProvides(galberiaModule.createGalberiaErrorHandler(context));
  }
}
