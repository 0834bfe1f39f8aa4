/*
 * Provides the AppMetaDataRepository that AppMetaDataModule builds from an Android Context and a
 * GalberiaComponent. Each get() resolves both inputs from providers and calls the static
 * provideCartRepo. Its null check turns a null repository into a NullPointerException at the point
 * of injection.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import app.metadata.AppMetaDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaComponent;

public final class CartRepoProvider_ProvideCartRepoFactory implements Factory<AppMetaDataRepository> {
  private final AppMetaDataModule appMetaDataModule;
  private final Provider<Context> contextProvider;
  /**
   * Provider of the GalberiaComponent; any exception it throws while building propagates out of
   * this factory's get().
   */
  private final Provider<GalberiaComponent> galberiaComponentProvider;

  public CartRepoProvider_ProvideCartRepoFactory(AppMetaDataModule appMetaDataModule, Provider<Context> contextProvider, Provider<GalberiaComponent> galberiaComponentProvider) {
    this.appMetaDataModule = appMetaDataModule;
    this.contextProvider = contextProvider;
    this.galberiaComponentProvider = galberiaComponentProvider;
  }

  @Override
  public AppMetaDataRepository get() {
    // The Context is fetched before the GalberiaComponent because Java evaluates call arguments
    // left to right.
    return provideCartRepo(appMetaDataModule, contextProvider.get(), galberiaComponentProvider.get());
  }

  /**
   * The static entry point stores the module and both providers without resolving either provider;
   * resolution waits until get().
   */
  public static CartRepoProvider_ProvideCartRepoFactory create(AppMetaDataModule appMetaDataModule, Provider<Context> contextProvider, Provider<GalberiaComponent> galberiaComponentProvider) {
    return new CartRepoProvider_ProvideCartRepoFactory(appMetaDataModule, contextProvider, galberiaComponentProvider);
  }

  /**
   * Builds the app metadata repository from context and a Galberia component, so the Galberia
   * component must exist first.
   */
  public static AppMetaDataRepository provideCartRepo(final AppMetaDataModule appMetaDataModule,
      final Context context, final GalberiaComponent galberiaComponent) {
    return Preconditions.checkNotNullFromProvides(appMetaDataModule.provideAppMetaDataRepository(context, galberiaComponent));
  }
}
