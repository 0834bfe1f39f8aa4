/*
 * Supplies UserStorage by passing an Android Context and an OloTokenProvider to
 * AppServiceModule.provideUserStorage. Each get() resolves both inputs from their providers,
 * context first, and forwards them through the static provide method. Callers that already hold
 * both inputs can use that static method directly.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import app.profile.OloTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galberia.UserStorage;

public final class AuthorizerProvider_ProvideAuthorizerFactory implements Factory<UserStorage> {
  private final AppServiceModule module;
  private final Provider<Context> contextProvider;
  /**
   * Provider of the OloTokenProvider. Its get() runs inside this factory's get(), so an exception
   * while building the token provider propagates out of this call.
   */
  private final Provider<OloTokenProvider> oloTokenProviderProvider;

  public AuthorizerProvider_ProvideAuthorizerFactory(AppServiceModule module, Provider<Context> contextProvider, Provider<OloTokenProvider> oloTokenProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.oloTokenProviderProvider = oloTokenProviderProvider;
  }

  @Override
  public UserStorage get() {
    return provideAuthorizer(module, contextProvider.get(), oloTokenProviderProvider.get());
  }

  public static AuthorizerProvider_ProvideAuthorizerFactory create(AppServiceModule module, Provider<Context> contextProvider, Provider<OloTokenProvider> oloTokenProviderProvider) {
    return new AuthorizerProvider_ProvideAuthorizerFactory(module, contextProvider, oloTokenProviderProvider);
  }

  /**
   * Builds user storage from the Olo token provider, so RegionProvider_ProvideRegionFactory's token provider must exist
   * first.
   */
  public static UserStorage provideAuthorizer(
      final AppServiceModule module,
      final Context context,
      final OloTokenProvider oloTokenProvider
  ) {
    // A null from the module is rejected with a NullPointerException rather than handed to
    // consumers of UserStorage.
    return Preconditions.checkNotNullFromProvides(module.provideUserStorage(context, oloTokenProvider));
  }
}
