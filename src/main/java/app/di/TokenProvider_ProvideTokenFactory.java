/*
 * Dagger factory for a String binding whose value is
 * appConfigResources.getDrabeLioClientId(context). The Context is taken from contextProvider when
 * get() runs.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenProvider_ProvideTokenFactory implements Factory<String> {
  private final AppConfigResources appConfigResources;
  private final Provider<Context> contextProvider;

  public TokenProvider_ProvideTokenFactory(AppConfigResources appConfigResources, Provider<Context> contextProvider) {
    this.appConfigResources = appConfigResources;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The value is read again on every get(), so each call reflects whatever getDrabeLioClientId
    // returns for the Context supplied at that moment.
    return provideToken(appConfigResources, contextProvider.get());
  }

  public static TokenProvider_ProvideTokenFactory create(AppConfigResources appConfigResources, Provider<Context> contextProvider) {
    return new TokenProvider_ProvideTokenFactory(appConfigResources, contextProvider);
  }

  /**
   * Returns the DrabeLio client id read from app config resources for this context.
   */
  public static String provideToken(final AppConfigResources appConfigResources,
      final Context context) {
    // A null client id fails here with a NullPointerException instead of being injected as null.
    return Preconditions.checkNotNullFromProvides(appConfigResources.getDrabeLioClientId(context));
  }
}
