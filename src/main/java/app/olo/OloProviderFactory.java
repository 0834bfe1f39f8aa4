/*
 * Builder-based assembly of an OloProvider. builder() returns a Builder that collects an
 * OkHttpClient.Builder and a DrabeLioOloConfig, and build() hands both, with a fresh OloModule, to
 * OloProviderImpl. getProvider() then chains OloModule calls: createHttpClient, then createApi
 * over that client, then createProvider over that API.
 */
package app.olo;

import api.NomNomOloApi;
import basket.BasketRepository;
import okhttp3.OkHttpClient;

/**
 * The generated implementation of {@link OloProvider}: both builder inputs are required, and
 * nothing is cached, so each getProvider() call builds a new client, API and order placer.
 */
public final class OloProviderFactory {
    private OloProviderFactory() {
    }

    public static OloProvider.OloProviderBuilder builder() {
        return new Builder();
    }

    private static final class Builder implements OloProvider.OloProviderBuilder {
        /**
         * Stays null until withHttpClientBuilder is called, and build() rejects it while it is
         * unset.
         */
        private OkHttpClient.Builder withHttpClientBuilder;

        private DrabeLioOloConfig withConfig;

        @Override
        public Builder withHttpClientBuilder(OkHttpClient.Builder httpClientBuilder) {
            // checkNotNull throws NullPointerException on a null argument, so each field holds
            // either a non-null value or nothing.
            this.withHttpClientBuilder = dagger.internal.Preconditions.checkNotNull(httpClientBuilder);
            return this;
        }

        @Override
        public Builder withConfig(DrabeLioOloConfig config) {
            this.withConfig = dagger.internal.Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public OloProvider build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class, so
            // build() fails if either with-method was skipped.
            dagger.internal.Preconditions.checkBuilderRequirement(withHttpClientBuilder, OkHttpClient.Builder.class);
            dagger.internal.Preconditions.checkBuilderRequirement(withConfig, DrabeLioOloConfig.class);
            // Each build() makes its own OloModule, so two providers share no module instance.
            return new OloProviderImpl(new OloModule(), withHttpClientBuilder, withConfig);
        }
    }

    private static final class OloProviderImpl implements OloProvider {
        private final OloModule oloModule;

        private final OkHttpClient.Builder withHttpClientBuilder;

        private final DrabeLioOloConfig withConfig;

        private OloProviderImpl(OloModule oloModule, OkHttpClient.Builder withHttpClientBuilder,
                DrabeLioOloConfig withConfig) {
            this.oloModule = oloModule;
            this.withHttpClientBuilder = withHttpClientBuilder;
            this.withConfig = withConfig;
        }

        private OkHttpClient okHttpClient() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(oloModule.createHttpClient(withConfig, withHttpClientBuilder));
        }

        private NomNomOloApi nomNomOloApi() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(oloModule.createApi(withConfig, okHttpClient()));
        }

        @Override
        public BasketRepository getProvider() {
            // One call runs the whole chain: okHttpClient(), then nomNomOloApi(), then
            // createProvider, with each step checked for null.
            return dagger.internal.Preconditions.checkNotNullFromProvides(oloModule.createProvider(nomNomOloApi()));
        }
    }
}
