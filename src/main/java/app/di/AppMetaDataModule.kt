package app.di

import android.content.Context
import app.metadata.AppMetaDataRepository
import galberia.GalberiaComponent

/**
 * Provides the [AppMetaDataRepository].
 */
class AppMetaDataModule {

    /**
     * The return type is inferred; the metadata source comes from the Galberia component.
     */
    fun provideAppMetaDataRepository(context: Context, galberiaComponent: GalberiaComponent) = AppMetaDataRepository(context, galberiaComponent.metaDataRepository)
}
