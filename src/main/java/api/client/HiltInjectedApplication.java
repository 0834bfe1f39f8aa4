package api.client;

import com.seltatix.apps.stock.DrabeLioApplication;

/**
 * Builds the application component and injects the application before the superclass onCreate
 * runs.
 */
public abstract class HiltInjectedApplication extends m1.b_2 implements mi.c_2 {

    private boolean injected;

    /**
     * The supplier builds the component with a module that wraps this application. When the
     * supplier runs is up to the manager.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {
                        @Override
                        public Object get() {
                            return DaggerApplicationComponent.builder()
                                    .applicationModule(new ki.a_2(HiltInjectedApplication.this))
                                    .build();
                        }
                    });

    @Override
    public final Object E() {
        return getComponentManager().E();
    }

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }

    // Injects the application only once, on the first call.
    protected void injectIfNeeded() {
        // The flag is set before inject runs, so an exception from inject is not retried on a
        // later call.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) E()).inject((DrabeLioApplication) mi.e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs first so that members are ready when the superclass onCreate runs.
        injectIfNeeded();
        super.onCreate();
    }
}
