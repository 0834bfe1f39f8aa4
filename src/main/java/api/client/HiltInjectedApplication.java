/*
 * Application base that builds its dependency component lazily and injects the application object
 * into it once, during onCreate. A ComponentSupplier given to Hilt's ApplicationComponentManager
 * builds the component from AppComponent's builder, with this application as its context module.
 * injectIfNeeded casts that component to ApplicationInjector and passes the application in.
 * onCreate runs it before super.onCreate, so injected members are ready by then.
 */
package api.client;

import com.seltatix.apps.stock.DrabeLioApplication;

public abstract class HiltInjectedApplication extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Guards injectIfNeeded; false until the first injection starts.
     */
    private boolean injected;

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            // The manager calls this supplier to obtain the component;
                            // HiltInjectedApplication.this refers to the outer application, not
                            // the anonymous supplier.
                            return AppComponent.builder()
                                    .applicationModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltInjectedApplication.this))
                                    .build();
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    // Injects the application only once, on the first call.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a nested call made during injection returns
            // without injecting a second time.
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((DrabeLioApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first so that members are set before the superclass onCreate runs.
        injectIfNeeded();
        super.onCreate();
    }
}
