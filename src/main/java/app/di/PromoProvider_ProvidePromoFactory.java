/*
 * Builds a UserRepository on top of a StoreSource through AppServiceModule.provideUserRepository.
 * get() resolves the source from sourceProvider on each call and delegates to the static
 * providePromo, which rejects a null repository.
 */
package app.di;

import javax.inject.Provider;
import app.result.StoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import user.UserRepository;

public final class PromoProvider_ProvidePromoFactory implements Factory<UserRepository> {
  private final AppServiceModule module;
  private final Provider<StoreSource> sourceProvider;

  public PromoProvider_ProvidePromoFactory(AppServiceModule module, Provider<StoreSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UserRepository get() {
    // Resolving the StoreSource may run its own chain, for example a session repository lookup,
    // before the module is called.
    return providePromo(module, sourceProvider.get());
  }

  public static PromoProvider_ProvidePromoFactory create(AppServiceModule module, Provider<StoreSource> sourceProvider) {
    return new PromoProvider_ProvidePromoFactory(module, sourceProvider);
  }

  /**
   * Returns the user repository built on a store source, such as the one ProfileProvider_ProvideProfileFactory supplies.
   */
  public static UserRepository providePromo(final AppServiceModule module, final StoreSource source
  ) {
    // A null from provideUserRepository becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(source));
  }
}
