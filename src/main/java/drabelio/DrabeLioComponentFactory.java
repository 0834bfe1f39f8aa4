/*
 * Wires the DrabeLio API. builder() collects an OkHttp client builder and a StockComponent config,
 * and build() checks that both were set before passing them, with a new DrabeLioModule, to the
 * component. Each getApi() call runs the module's providers in a chain: first the HTTP client from
 * the builder, then the NomNomApi from the config and that client, then the repository over that
 * API.
 */
package drabelio;

import network.NomNomApi;
import okhttp3.OkHttpClient;
import repository.NomNomRepository;

/**
 * The generated implementation of {@link DrabeLioComponent}: both builder inputs are required, and
 * nothing is cached, so each getApi() call builds a new client, API and repository.
 */
public final class DrabeLioComponentFactory {
    private DrabeLioComponentFactory() {
    }

    public static DrabeLioComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the inputs until build(). The setters reject null right away, so a null fails at the
     * setter call, not later at build().
     */
    private static final class Builder implements DrabeLioComponent.Builder {
        private OkHttpClient.Builder setHttpClientBuilder;

        private StockComponent setConfig;

        @Override
        public Builder setHttpClientBuilder(OkHttpClient.Builder httpClientBuilder) {
            this.setHttpClientBuilder = dagger.internal.Preconditions.checkNotNull(httpClientBuilder);
            return this;
        }

        @Override
        public Builder setConfig(StockComponent config) {
            this.setConfig = dagger.internal.Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DrabeLioComponent build() {
            // Fails with a message naming the type when its setter was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(setHttpClientBuilder, OkHttpClient.Builder.class);
            dagger.internal.Preconditions.checkBuilderRequirement(setConfig, StockComponent.class);
            // Each build() makes its own DrabeLioModule, and the component keeps it and both
            // inputs for its whole life.
            return new DrabeLioComponentImpl(new DrabeLioModule(), setHttpClientBuilder, setConfig);
        }
    }

    /**
     * The fields only feed the providers. No built object is stored between calls.
     */
    private static final class DrabeLioComponentImpl implements DrabeLioComponent {
        private final DrabeLioModule drabeLioModule;

        private final OkHttpClient.Builder setHttpClientBuilder;

        private final StockComponent setConfig;

        private DrabeLioComponentImpl(DrabeLioModule drabeLioModule,
                OkHttpClient.Builder setHttpClientBuilder, StockComponent setConfig) {
            this.drabeLioModule = drabeLioModule;
            this.setHttpClientBuilder = setHttpClientBuilder;
            this.setConfig = setConfig;
        }

        private NomNomApi nomNomApi() {
            // The order matters here. provideHttpClient first turns the builder into a client, and
            // provideDrabeLioApi then takes the config and that client. Each provider's result is
            // checked, so a provider that returns null fails here.
            return dagger.internal.Preconditions.checkNotNullFromProvides(drabeLioModule.provideDrabeLioApi(setConfig, dagger.internal.Preconditions.checkNotNullFromProvides(drabeLioModule.provideHttpClient(setHttpClientBuilder))));
        }

        @Override
        public NomNomRepository getApi() {
            // Callers that need one shared repository must keep the result of a single call,
            // because each call makes a new one.
            return dagger.internal.Preconditions.checkNotNullFromProvides(drabeLioModule.provideRepository(nomNomApi()));
        }
    }
}
