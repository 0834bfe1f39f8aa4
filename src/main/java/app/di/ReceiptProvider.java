package app.di;

import bj.a_2;
import ni.d_2;
import preferences.PreferencesProvider;
import receipt.ReceiptRepository;

public final class ReceiptProvider implements a_2 {
  /**
   * Builds the receipt repository as typed preferences over a preferences provider, such as
   * InventoryProvider's.
   */
  public static ReceiptRepository provideReceipt(final StorageModule storageModule,
      final PreferencesProvider preferencesProvider) {
    return d_2.d(storageModule.provideTypedPreferences(preferencesProvider));
  }
}
