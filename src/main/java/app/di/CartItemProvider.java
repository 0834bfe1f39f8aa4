package app.di;

import dagger.internal.Factory;
import di.Component;
import di.FiServRepository;
import dagger.internal.Preconditions;

public final class CartItemProvider implements Factory {
  /**
   * Returns the FiServ repository built on a Component such as the one MenuItemProvider supplies.
   */
  public static FiServRepository provideCartItem(final FiServModule fiServModule, final Component uiContext
  ) {
    return Preconditions.checkNotNullFromProvides(fiServModule.provideFiServApi(uiContext));
  }
}
