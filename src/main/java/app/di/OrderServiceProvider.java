package app.di;

import dagger.internal.Factory;
import errors.PunchhErrorHandler;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;
import galberia.GalberiaConfig;
import galberia.UserStorage;

public final class OrderServiceProvider implements Factory {
  /**
   * Builds the Galberia component from the HTTP client, config, user storage and error handler.
   * BasketProvider, SessionProvider and MessagingProvider each supply one of these inputs.
   */
  public static GalberiaComponent provideOrderService(final GalberiaModule galberiaModule,
      final OkHttpClient client, final GalberiaConfig galberiaConfig, final UserStorage userStorage,
      final PunchhErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(galberiaModule.buildGalberiaComponent(client, galberiaConfig, userStorage, errorHandler));
  }
}
