/*
 * Creates an OkHttpClient from an Android Context via HttpClientModule.createBaseClient. get()
 * resolves the context on each call and forwards it to the static provideLocale, which throws a
 * NullPointerException if the module returns null.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class LocaleProvider_ProvideLocaleFactory implements Factory<OkHttpClient> {
  private final HttpClientModule httpClientModule;
  private final Provider<Context> contextProvider;

  public LocaleProvider_ProvideLocaleFactory(HttpClientModule httpClientModule, Provider<Context> contextProvider) {
    this.httpClientModule = httpClientModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call creates a client through the module again, so sharing one client across consumers
    // depends on how the component scopes this binding.
    return provideLocale(httpClientModule, contextProvider.get());
  }

  public static LocaleProvider_ProvideLocaleFactory create(HttpClientModule httpClientModule, Provider<Context> contextProvider) {
    return new LocaleProvider_ProvideLocaleFactory(httpClientModule, contextProvider);
  }

  /**
   * Builds the base HTTP client from context; the header-adding providers wrap a client of this
   * type.
   */
  public static OkHttpClient provideLocale(final HttpClientModule httpClientModule,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.createBaseClient(context));
  }
}
