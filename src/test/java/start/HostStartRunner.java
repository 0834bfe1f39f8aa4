package start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, but with the merged manifest's content providers installed before
 * Application.onCreate, as the Android host does when it starts the app's process. The app's start
 * relies on two of them: FirebaseInitProvider (FirebaseApp, which FirebaseRemoteConfig.getInstance()
 * needs in DrabeLioApplication.onCreate) and FacebookInitProvider (FacebookSdk, which
 * AppEventsLogger.activateApp needs). Robolectric 4.18 can install them
 * (AndroidTestEnvironment.setInstallContentProviders) but does not by default; this turns it on, so
 * the app's own Application and code path run unchanged.
 */
public class HostStartRunner extends OwnProcessRunner {

    /** The sandbox's environment is shared with the other tests' runners: the switch goes off again after each start. */
    private Object environment;

    public HostStartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The environment lives in the sandbox's class loader: reached reflectively.
        environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Each start is a new process on a device: the process-wide singletons those providers set up
        // start empty again (ML Kit refuses a second initialisation, FirebaseApp a second default app).
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        Class<?> mlKit = loader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext");
        for (Field field : mlKit.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == mlKit) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        // So does the location SDK, which the start initialises: its API client would keep the first
        // start's context, and read its host setting there.
        for (Field field : loader.loadClass("io.radar.sdk.Radar").getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * The answers to requests the test's screens sent land in the test's own start, while its app and
     * singletons still stand, and not in the next test's: the main looper runs until it stays quiet.
     */
    private static void drainMainLooper(ClassLoader loader) throws ReflectiveOperationException, InterruptedException {
        Class<?> shadowLooper = loader.loadClass("org.robolectric.shadows.ShadowLooper");
        Object main = shadowLooper.getMethod("shadowMainLooper").invoke(null);
        Method isIdle = shadowLooper.getMethod("isIdle");
        Method idle = shadowLooper.getMethod("idle");
        long end = System.currentTimeMillis() + 3000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            if (!(Boolean) isIdle.invoke(main)) {
                try {
                    idle.invoke(main);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // The test has passed or failed already; what its late work throws is only shown.
                    e.getCause().printStackTrace();
                }
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            drainMainLooper(loader);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, false);
            // FileProvider keeps each authority's paths (this start's data folder) for the process.
            Field paths = environment.getClass().getClassLoader().loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
