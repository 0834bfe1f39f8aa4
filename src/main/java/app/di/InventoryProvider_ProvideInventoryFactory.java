/*
 * Supplies a PreferencesProvider by passing a PreferencesRepository to
 * AppServiceModule.providePreferencesRepository. get() resolves the repository from its provider
 * and hands it to the static provideInventory, where a null result becomes a NullPointerException.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.preferences.PreferencesRepository;
import app.preferences.PreferencesProvider;

public final class InventoryProvider_ProvideInventoryFactory implements Factory<PreferencesProvider> {
  private final AppServiceModule module;
  /**
   * Provider of the PreferencesRepository passed to the module; it is resolved on each get().
   */
  private final Provider<PreferencesRepository> preferenceStoreProvider;

  public InventoryProvider_ProvideInventoryFactory(AppServiceModule module, Provider<PreferencesRepository> preferenceStoreProvider) {
    this.module = module;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public PreferencesProvider get() {
    // Because nothing is cached, each call resolves the repository and asks the module again.
    return provideInventory(module, preferenceStoreProvider.get());
  }

  public static InventoryProvider_ProvideInventoryFactory create(AppServiceModule module, Provider<PreferencesRepository> preferenceStoreProvider) {
    return new InventoryProvider_ProvideInventoryFactory(module, preferenceStoreProvider);
  }

  /**
   * Builds the preferences provider over a preference store; ReceiptProvider_ProvideReceiptFactory consumes it.
   */
  public static PreferencesProvider provideInventory(final AppServiceModule module,
      final PreferencesRepository preferenceStore) {
    return Preconditions.checkNotNullFromProvides(module.providePreferencesRepository(preferenceStore));
  }
}
