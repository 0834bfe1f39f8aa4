/*
 * Builds a DebugPanelPresenter on demand. It asks DebugPanelModule's providePresenter for one and
 * passes in the TypedPreferences taken from the stored provider. The static create and
 * provideDebugPanel let callers build the factory or the presenter without an existing instance.
 */
package com.seltatix.apps.stock.views.debugpanel;

import app.preferences.typed.TypedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DebugPanelProvider implements Factory<DebugPanelPresenter> {
  private final DebugPanelModule module;

  private final Provider<TypedPreferences> repositoryProvider;

  public DebugPanelProvider(DebugPanelModule module, Provider<TypedPreferences> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DebugPanelPresenter get() {
    // Each call pulls a TypedPreferences from the provider again, so whether presenters share one
    // depends on that provider's scoping.
    return provideDebugPanel(module, repositoryProvider.get());
  }

  public static DebugPanelProvider create(DebugPanelModule module,
      Provider<TypedPreferences> repositoryProvider) {
    return new DebugPanelProvider(module, repositoryProvider);
  }

  public static DebugPanelPresenter provideDebugPanel(DebugPanelModule instance,
      TypedPreferences repository) {
    // A null from providePresenter throws here instead of reaching whoever asked for the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository));
  }
}
