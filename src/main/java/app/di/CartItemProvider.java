package app.di;

import bj.a_2;
import di.Component;
import di.FiServRepository;
import ni.d_2;

public final class CartItemProvider implements a_2 {
  /**
   * Returns the FiServ repository built on a Component such as the one MenuItemProvider supplies.
   */
  public static FiServRepository provideCartItem(final FiServModule fiServModule, final Component uiContext
  ) {
    return d_2.d(fiServModule.provideFiServApi(uiContext));
  }
}
