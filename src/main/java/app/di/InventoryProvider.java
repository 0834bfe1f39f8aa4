package app.di;

import bj.a_2;
import ni.d_2;
import preferences.PreferenceStore;
import preferences.PreferencesProvider;

public final class InventoryProvider implements a_2 {
  /**
   * Builds the preferences provider over a preference store; ReceiptProvider consumes it.
   */
  public static PreferencesProvider provideInventory(final AppServiceModule module,
      final PreferenceStore preferenceStore) {
    return d_2.d(module.providePreferencesRepository(preferenceStore));
  }
}
