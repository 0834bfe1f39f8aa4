/*
 * Produces a UserAgentInfo by passing an Android Context to GalberiaModule.createUserAgentInfo.
 * get() resolves the context and delegates to the static provideImageLoader, which rejects a null
 * result with a NullPointerException.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.UserAgentInfo;

public final class ImageLoaderProvider_ProvideImageLoaderFactory implements Factory<UserAgentInfo> {
  private final GalberiaModule galberiaModule;
  /**
   * Context provider queried on every get(); the factory holds no Context itself.
   */
  private final Provider<Context> contextProvider;

  public ImageLoaderProvider_ProvideImageLoaderFactory(GalberiaModule galberiaModule, Provider<Context> contextProvider) {
    this.galberiaModule = galberiaModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInfo get() {
    // Code that already holds a Context can call the same static method directly and skip the
    // provider.
    return provideImageLoader(galberiaModule, contextProvider.get());
  }

  public static ImageLoaderProvider_ProvideImageLoaderFactory create(GalberiaModule galberiaModule, Provider<Context> contextProvider) {
    return new ImageLoaderProvider_ProvideImageLoaderFactory(galberiaModule, contextProvider);
  }

  /**
   * Builds the Galberia user agent info from context; BasketProvider_ProvideBasketFactory uses it.
   */
  public static UserAgentInfo provideImageLoader(final GalberiaModule galberiaModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(galberiaModule.createUserAgentInfo(context));
  }
}
