package app.di;

import android.content.Context;
import app.metadata.AppMetaDataRepository;
import bj.a_2;
import ni.d_2;
import galberia.GalberiaComponent;

public final class CartRepoProvider implements a_2 {
  /**
   * Builds the app metadata repository from context and a Galberia component, so the Galberia
   * component must exist first.
   */
  public static AppMetaDataRepository provideCartRepo(final AppMetaDataModule appMetaDataModule,
      final Context context, final GalberiaComponent galberiaComponent) {
    return d_2.d(appMetaDataModule.provideAppMetaDataRepository(context, galberiaComponent));
  }
}
