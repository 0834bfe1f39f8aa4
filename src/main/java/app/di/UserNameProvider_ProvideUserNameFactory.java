/*
 * Dagger factory for a String binding that resolves to appConfigResources.getOloKey(context). The
 * Context comes from contextProvider on each get().
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNameProvider_ProvideUserNameFactory implements Factory<String> {
  private final AppConfigResources appConfigResources;
  private final Provider<Context> contextProvider;

  public UserNameProvider_ProvideUserNameFactory(AppConfigResources appConfigResources, Provider<Context> contextProvider) {
    this.appConfigResources = appConfigResources;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Nothing is cached: two get() calls read the key twice, each with the Context the provider
    // returns at that moment.
    return provideUserName(appConfigResources, contextProvider.get());
  }

  public static UserNameProvider_ProvideUserNameFactory create(AppConfigResources appConfigResources, Provider<Context> contextProvider) {
    return new UserNameProvider_ProvideUserNameFactory(appConfigResources, contextProvider);
  }

  /**
   * Returns the Olo key string read from app config resources for this context.
   */
  public static String provideUserName(final AppConfigResources appConfigResources,
      final Context context) {
    // checkNotNullFromProvides turns a null key into a NullPointerException, so injection sites
    // never see null.
    return Preconditions.checkNotNullFromProvides(appConfigResources.getOloKey(context));
  }
}
