/*
 * Builds a GalberiaConfig from an Android Context and a UserAgentInfo through
 * GalberiaModule.createGalberiaConfig. The instance factory stores the module and two providers.
 * Its get() resolves the context and the user agent info on each call and routes them through the
 * static provideBasket. That static method is also usable directly when the inputs are already in
 * hand.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.GalberiaConfig;
import galberia.UserAgentInfo;

public final class BasketProvider_ProvideBasketFactory implements Factory<GalberiaConfig> {
  private final GalberiaModule galberiaModule;
  private final Provider<Context> contextProvider;
  /**
   * The UserAgentInfo passed to the module is resolved inside each get() call, before the config
   * is created.
   */
  private final Provider<UserAgentInfo> userAgentInfoProvider;

  public BasketProvider_ProvideBasketFactory(GalberiaModule galberiaModule, Provider<Context> contextProvider, Provider<UserAgentInfo> userAgentInfoProvider) {
    this.galberiaModule = galberiaModule;
    this.contextProvider = contextProvider;
    this.userAgentInfoProvider = userAgentInfoProvider;
  }

  @Override
  public GalberiaConfig get() {
    return provideBasket(galberiaModule, contextProvider.get(), userAgentInfoProvider.get());
  }

  public static BasketProvider_ProvideBasketFactory create(GalberiaModule galberiaModule, Provider<Context> contextProvider, Provider<UserAgentInfo> userAgentInfoProvider) {
    return new BasketProvider_ProvideBasketFactory(galberiaModule, contextProvider, userAgentInfoProvider);
  }

  /**
   * Builds the Galberia config from context and the user agent info that ImageLoaderProvider_ProvideImageLoaderFactory
   * supplies.
   */
  public static GalberiaConfig provideBasket(final GalberiaModule galberiaModule, final Context context,
      final UserAgentInfo userAgentInfo) {
    // The module's result must be non-null, otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(galberiaModule.createGalberiaConfig(context, userAgentInfo));
  }
}
