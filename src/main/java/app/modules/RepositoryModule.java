/*
 * Static entry that has the given DataModule wrap the PaymentApi in a FiServRepository, and throws
 * NullPointerException on a null result.
 */
package app.modules;

import app.payment.PaymentApi;
import di.FiServRepository;

/** Generated provide-factory of {@link DataModule#provideFiServRepository}. */
public final class RepositoryModule {
    private RepositoryModule() {
    }

    public static FiServRepository provideFiServRepository(DataModule instance, PaymentApi api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFiServRepository(api));
    }
}
