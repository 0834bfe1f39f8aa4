package app.di;

import bj.a_2;
import errors.PunchhErrorHandler;
import lj.z_2;
import ni.d_2;
import galberia.GalberiaComponent;
import galberia.GalberiaConfig;
import galberia.UserStorage;

public final class OrderServiceProvider implements a_2 {
  /**
   * Builds the Galberia component from the HTTP client, config, user storage and error handler.
   * BasketProvider, SessionProvider and MessagingProvider each supply one of these inputs.
   */
  public static GalberiaComponent provideOrderService(final GalberiaModule galberiaModule,
      final z_2 client, final GalberiaConfig galberiaConfig, final UserStorage userStorage,
      final PunchhErrorHandler errorHandler) {
    return d_2.d(galberiaModule.buildGalberiaComponent(client, galberiaConfig, userStorage, errorHandler));
  }
}
