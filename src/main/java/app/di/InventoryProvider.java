package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import preferences.PreferenceStore;
import preferences.PreferencesProvider;

public final class InventoryProvider implements Factory {
  /**
   * Builds the preferences provider over a preference store; ReceiptProvider consumes it.
   */
  public static PreferencesProvider provideInventory(final AppServiceModule module,
      final PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(module.providePreferencesRepository(preferenceStore));
  }
}
