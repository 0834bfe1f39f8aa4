/*
 * Supplies a FiServRepository by handing a di.Component to FiServModule.provideFiServApi. get()
 * resolves the Component on every call and passes it through the static provideCartItem, which
 * rejects a null repository.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import di.Component;
import di.FiServRepository;
import dagger.internal.Preconditions;

public final class CartItemProvider_ProvideCartItemFactory implements Factory<FiServRepository> {
  private final FiServModule fiServModule;
  /**
   * Provider of the di.Component that is forwarded as uiContext; it is queried once per get().
   */
  private final Provider<Component> uiContextProvider;

  public CartItemProvider_ProvideCartItemFactory(FiServModule fiServModule, Provider<Component> uiContextProvider) {
    this.fiServModule = fiServModule;
    this.uiContextProvider = uiContextProvider;
  }

  @Override
  public FiServRepository get() {
    // Nothing is cached, so two get() calls invoke provideFiServApi twice unless the module itself
    // returns a shared instance.
    return provideCartItem(fiServModule, uiContextProvider.get());
  }

  public static CartItemProvider_ProvideCartItemFactory create(FiServModule fiServModule, Provider<Component> uiContextProvider) {
    return new CartItemProvider_ProvideCartItemFactory(fiServModule, uiContextProvider);
  }

  /**
   * Returns the FiServ repository built on a Component such as the one MenuItemProvider_ProvideMenuItemFactory supplies.
   */
  public static FiServRepository provideCartItem(final FiServModule fiServModule, final Component uiContext
  ) {
    return Preconditions.checkNotNullFromProvides(fiServModule.provideFiServApi(uiContext));
  }
}
