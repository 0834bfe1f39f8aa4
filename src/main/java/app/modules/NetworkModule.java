/*
 * Static entry that calls provideOkHttpClient on the given DataModule and throws
 * NullPointerException if it returns null.
 */
package app.modules;

import okhttp3.OkHttpClient;

/** Generated provide-factory of {@link DataModule#provideOkHttpClient}. */
public final class NetworkModule {
    private NetworkModule() {
    }

    public static OkHttpClient provideOkHttpClient(DataModule instance, OkHttpClient.Builder okHttpClientBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(okHttpClientBuilder));
    }
}
