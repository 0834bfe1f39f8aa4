package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import preferences.PreferencesProvider;
import receipt.ReceiptRepository;

public final class ReceiptProvider implements Factory {
  /**
   * Builds the receipt repository as typed preferences over a preferences provider, such as
   * InventoryProvider's.
   */
  public static ReceiptRepository provideReceipt(final StorageModule storageModule,
      final PreferencesProvider preferencesProvider) {
    return Preconditions.checkNotNullFromProvides(storageModule.provideTypedPreferences(preferencesProvider));
  }
}
