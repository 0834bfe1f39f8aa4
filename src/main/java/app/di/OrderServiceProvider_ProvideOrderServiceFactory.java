/*
 * Assembles a GalberiaComponent from four inputs: an OkHttpClient, a GalberiaConfig, a UserStorage
 * and an error handler, each pulled from its own provider when get() runs. The values go in that
 * order to the static provideOrderService and on to GalberiaModule.buildGalberiaComponent, whose
 * result is null-checked. Every input is resolved inside get(), so a failure in any of those
 * providers stops the build before the module is called. RequestProvider_ProvideRequestFactory
 * takes a GalberiaComponent as its first dependency.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import errors.PunchhErrorHandler;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;
import galberia.GalberiaConfig;
import galberia.UserStorage;

public final class OrderServiceProvider_ProvideOrderServiceFactory implements Factory<GalberiaComponent> {
  private final GalberiaModule galberiaModule;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<GalberiaConfig> galberiaConfigProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<PunchhErrorHandler> errorHandlerProvider;

  /**
   * The constructor only stores the module and the four providers; none is called until get(), so
   * creating this factory triggers no upstream work.
   */
  public OrderServiceProvider_ProvideOrderServiceFactory(GalberiaModule galberiaModule, Provider<OkHttpClient> clientProvider, Provider<GalberiaConfig> galberiaConfigProvider, Provider<UserStorage> userStorageProvider, Provider<PunchhErrorHandler> errorHandlerProvider) {
    this.galberiaModule = galberiaModule;
    this.clientProvider = clientProvider;
    this.galberiaConfigProvider = galberiaConfigProvider;
    this.userStorageProvider = userStorageProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GalberiaComponent get() {
    // Providers resolve left to right: client, config, user storage, then error handler. An
    // exception in an earlier one means the later ones are never asked.
    return provideOrderService(galberiaModule, clientProvider.get(), galberiaConfigProvider.get(), userStorageProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static OrderServiceProvider_ProvideOrderServiceFactory create(GalberiaModule galberiaModule, Provider<OkHttpClient> clientProvider, Provider<GalberiaConfig> galberiaConfigProvider, Provider<UserStorage> userStorageProvider, Provider<PunchhErrorHandler> errorHandlerProvider) {
    return new OrderServiceProvider_ProvideOrderServiceFactory(galberiaModule, clientProvider, galberiaConfigProvider, userStorageProvider, errorHandlerProvider);
  }

  /**
   * Builds the Galberia component from the HTTP client, config, user storage and error handler.
   * BasketProvider_ProvideBasketFactory, AuthorizerProvider_ProvideAuthorizerFactory and MessagingProvider_ProvideMessagingFactory each supply one of these inputs.
   */
  public static GalberiaComponent provideOrderService(final GalberiaModule galberiaModule,
      final OkHttpClient client, final GalberiaConfig galberiaConfig, final UserStorage userStorage,
      final PunchhErrorHandler errorHandler) {
    // buildGalberiaComponent receives the four values in the order provideOrderService declares
    // them; a null component becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(galberiaModule.buildGalberiaComponent(client, galberiaConfig, userStorage, errorHandler));
  }
}
