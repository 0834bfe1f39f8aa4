/*
 * Dagger-style component. builder() returns a builder that must receive a ScreenModule and an
 * OkHttpClient.Builder before build(), which checks both and creates the component with a new
 * DataModule. The component exposes fiServRepository, built by a chain of provider calls: an
 * OkHttpClient from NetworkModule, then a PaymentApi from PaymentModule, then the repository from
 * RepositoryModule.
 */
package di;

import app.modules.DataModule;
import app.modules.NetworkModule;
import app.modules.PaymentModule;
import app.modules.RepositoryModule;
import app.payment.PaymentApi;
import okhttp3.OkHttpClient;

public final class ComponentFactory {
    public static Component.ComponentBuilder builder() {
        return new ComponentBuilderImpl();
    }

    private static final class ComponentBuilderImpl implements Component.ComponentBuilder {
        private ScreenModule screenModule;

        private OkHttpClient.Builder parentComponent;

        @Override
        public Component build() {
            // Each check throws IllegalStateException naming the class when its setter was never
            // called.
            dagger.internal.Preconditions.checkBuilderRequirement(screenModule, ScreenModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(parentComponent, OkHttpClient.Builder.class);
            return new ComponentImpl(new DataModule(), screenModule, parentComponent);
        }

        @Override
        public ComponentBuilderImpl screenModule(ScreenModule module) {
            // checkNotNull throws NullPointerException on null, so a null module fails here and
            // not later in build.
            this.screenModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilderImpl parentComponent(OkHttpClient.Builder component) {
            this.parentComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }
    }

    private static final class ComponentImpl implements Component {
        private final DataModule dataModule;

        private final ScreenModule screenModule;

        private final OkHttpClient.Builder parentComponent;

        private final ComponentImpl self = this;

        private ComponentImpl(DataModule dataModuleParam, ScreenModule screenModuleParam,
                OkHttpClient.Builder parentComponentParam) {

            this.dataModule = dataModuleParam;
            this.screenModule = screenModuleParam;
            this.parentComponent = parentComponentParam;


        }

        /**
         * Returns a PaymentApi from providePaymentApi, fed a freshly built OkHttpClient together
         * with both modules.
         */
        private PaymentApi createPresenterFactory() {
            return PaymentModule.providePaymentApi(dataModule, screenModule, createParentComponent());
        }

        /**
         * Despite its name, this returns the OkHttpClient produced by provideOkHttpClient. A new one is
         * built on every call.
         */
        private OkHttpClient createParentComponent() {
            return NetworkModule.provideOkHttpClient(dataModule, parentComponent);
        }

        @Override
        public FiServRepository fiServRepository() {
            // Nothing is cached, so each call builds a new repository, PaymentApi and OkHttpClient.
            return RepositoryModule.provideFiServRepository(dataModule, createPresenterFactory());
        }
    }
}
