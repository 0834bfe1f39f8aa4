/*
 * Supplies a StoreCache from AppServiceModule.provideAppStoreRepository, which takes no arguments.
 * The module reference is the only state; each get() calls the static provideClient, and a null
 * result becomes a NullPointerException.
 */
package app.di;

import api.client.StoreCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider_ProvideClientFactory implements Factory<StoreCache> {
  private final AppServiceModule module;

  public ClientProvider_ProvideClientFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public StoreCache get() {
    // No inputs are resolved, so get() depends on nothing but the stored module.
    return provideClient(module);
  }

  public static ClientProvider_ProvideClientFactory create(AppServiceModule module) {
    return new ClientProvider_ProvideClientFactory(module);
  }

  /**
   * Returns the module's app store repository as a StoreCache for the session repository.
   */
  public static StoreCache provideClient(final AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppStoreRepository());
  }
}
