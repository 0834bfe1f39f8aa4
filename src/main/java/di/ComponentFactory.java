package di;

import app.modules.DataModule;
import app.modules.NetworkModule;
import app.modules.PaymentModule;
import app.modules.RepositoryModule;
import app.payment.PaymentApi;
import lj.z_2;

public final class ComponentFactory {
    public static Component.ComponentBuilder builder() {
        return new ComponentBuilderImpl();
    }

    private static final class ComponentBuilderImpl implements Component.ComponentBuilder {
        private ScreenModule screenModule;

        private z_2.a_2 parentComponent;

        @Override
        public Component build() {
            // Each build creates a new DataModule. The screen module and parent component come
            // from the builder setters.
            ni.d_2.a(screenModule, ScreenModule.class);
            ni.d_2.a(parentComponent, z_2.a_2.class);
            return new ComponentImpl(new DataModule(), screenModule, parentComponent);
        }

        @Override
        public ComponentBuilderImpl screenModule(ScreenModule module) {
            this.screenModule = ni.d_2.b(module);
            return this;
        }

        @Override
        public ComponentBuilderImpl parentComponent(z_2.a_2 component) {
            this.parentComponent = ni.d_2.b(component);
            return this;
        }
    }

    private static final class ComponentImpl implements Component {
        private final DataModule dataModule;

        private final ScreenModule screenModule;

        private final z_2.a_2 parentComponent;

        private final ComponentImpl self = this;

        private ComponentImpl(DataModule dataModuleParam, ScreenModule screenModuleParam,
                z_2.a_2 parentComponentParam) {

            this.dataModule = dataModuleParam;
            this.screenModule = screenModuleParam;
            this.parentComponent = parentComponentParam;


        }

        /**
         * Despite its name, this returns a PaymentApi. A new one is built on every call.
         */
        private PaymentApi createPresenterFactory() {
            return PaymentModule.providePaymentApi(dataModule, screenModule, createParentComponent());
        }

        /**
         * Despite its name, this returns the z_2 produced by provideOkHttpClient. A new one is
         * built on every call.
         */
        private z_2 createParentComponent() {
            return NetworkModule.provideOkHttpClient(dataModule, parentComponent);
        }

        @Override
        public FiServRepository fiServRepository() {
            // Nothing is cached, so each call builds a new repository, PaymentApi and z_2.
            return RepositoryModule.provideFiServRepository(dataModule, createPresenterFactory());
        }
    }
}
