/*
 * Layers TypedPreferences over a PreferencesProvider by calling
 * StorageModule.provideTypedPreferences. get() resolves the PreferencesProvider on each call, so
 * the factory keeps no instance of its own. The static provideReceipt throws NullPointerException
 * instead of returning null.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.preferences.PreferencesProvider;
import app.preferences.typed.TypedPreferences;

public final class ReceiptProvider_ProvideReceiptFactory implements Factory<TypedPreferences> {
  private final StorageModule storageModule;
  /**
   * Holds a provider of PreferencesProvider, not a PreferencesProvider itself; the doubled name
   * reflects that.
   */
  private final Provider<PreferencesProvider> preferencesProviderProvider;

  public ReceiptProvider_ProvideReceiptFactory(StorageModule storageModule, Provider<PreferencesProvider> preferencesProviderProvider) {
    this.storageModule = storageModule;
    this.preferencesProviderProvider = preferencesProviderProvider;
  }

  @Override
  public TypedPreferences get() {
    // The preferences provider is fetched per call before provideTypedPreferences runs.
    return provideReceipt(storageModule, preferencesProviderProvider.get());
  }

  public static ReceiptProvider_ProvideReceiptFactory create(StorageModule storageModule, Provider<PreferencesProvider> preferencesProviderProvider) {
    return new ReceiptProvider_ProvideReceiptFactory(storageModule, preferencesProviderProvider);
  }

  /**
   * Builds the receipt repository as typed preferences over a preferences provider, such as
   * InventoryProvider_ProvideInventoryFactory's.
   */
  public static TypedPreferences provideReceipt(final StorageModule storageModule,
      final PreferencesProvider preferencesProvider) {
    // The module builds the typed view; this line only guards against a null result.
    return Preconditions.checkNotNullFromProvides(storageModule.provideTypedPreferences(preferencesProvider));
  }
}
