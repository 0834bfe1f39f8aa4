package app.di;

import android.content.Context;
import app.metadata.AppMetaDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;

public final class CartRepoProvider implements Factory {
  /**
   * Builds the app metadata repository from context and a Galberia component, so the Galberia
   * component must exist first.
   */
  public static AppMetaDataRepository provideCartRepo(final AppMetaDataModule appMetaDataModule,
      final Context context, final GalberiaComponent galberiaComponent) {
    return Preconditions.checkNotNullFromProvides(appMetaDataModule.provideAppMetaDataRepository(context, galberiaComponent));
  }
}
