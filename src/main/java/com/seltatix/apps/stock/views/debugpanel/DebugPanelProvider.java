package com.seltatix.apps.stock.views.debugpanel;

import data.Repository;
import injection.ProvisionPreconditions;
import providers.BindingFactory;

public final class DebugPanelProvider implements BindingFactory {
  /**
   * Asks the module for the presenter and rejects a null result from providePresenter.
   */
  public static DebugPanelPresenter provideDebugPanel(DebugPanelModule instance,
      Repository repository) {
    return ProvisionPreconditions.checkNotNullFromProvides(instance.providePresenter(repository));
  }
}
