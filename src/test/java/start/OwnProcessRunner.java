package start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric with each test in a process of its own, as far as the app's process singletons go: the
 * holders in app.core (each keeps the first it is given), the wallet chosen at checkout, the saved
 * addresses' cache, the data refresher's download states, the event bus and the stored data (the in-memory Realm) start empty and are emptied again after
 * the test, so no test meets what another registered.
 */
public class OwnProcessRunner extends RobolectricTestRunner {

    /** The sandbox's class loader, where the app's classes live. */
    protected ClassLoader loader;

    public OwnProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        loader = sandbox.getRobolectricClassLoader();
        emptyAppSingletons(loader);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        try {
            emptyAppSingletons(loader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void emptyAppSingletons(ClassLoader loader) throws ReflectiveOperationException {
        for (String holder : new String[] {"AuthManager", "BasketManager", "MenuCache", "OrderCache", "RepositoryHolder",
                "SessionManager", "StoreCache"}) {
            Field instance = loader.loadClass("app.core." + holder).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The wallet chosen at checkout (0 Google Pay, 1 PayPal, 2 Venmo) starts unchosen.
        Field wallet = loader.loadClass("payment.PaymentMethodAdapter").getDeclaredField("selectedMethod");
        wallet.setAccessible(true);
        wallet.setInt(null, -1);
        // So do the saved delivery addresses the addresses screen keeps for the process.
        Field addresses = loader.loadClass("uc.AddressCache").getDeclaredField("data");
        addresses.setAccessible(true);
        addresses.set(null, null);
        // And the data refresher's record of which downloads succeeded, failed or are under way.
        Class<?> refresher = loader.loadClass("app.data.DataRefresher");
        for (String list : new String[] {"successfulServices", "failedServices", "inProgressServices"}) {
            Field services = refresher.getDeclaredField(list);
            services.setAccessible(true);
            ((java.util.List<?>) services.get(refresher.getField("INSTANCE").get(null))).clear();
        }
        // The app's event bus (a LocalBroadcastManager) with the receivers that earlier starts' screens left registered.
        Field bus = loader.loadClass("androidx.localbroadcastmanager.content.LocalBroadcastManager").getDeclaredField("mInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field store = loader.loadClass("io.realm.Realm").getDeclaredField("DEFAULT_STORE");
        store.setAccessible(true);
        ((java.util.Map<?, ?>) store.get(null)).clear();
    }
}
