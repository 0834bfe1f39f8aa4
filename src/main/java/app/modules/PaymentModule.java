/*
 * Static entry that has the given DataModule build the PaymentApi from screenModule and
 * httpClient, and throws NullPointerException on a null result.
 */
package app.modules;

import app.payment.PaymentApi;
import di.ScreenModule;
import okhttp3.OkHttpClient;

/** Generated provide-factory of {@link DataModule#providePaymentApi}. */
public final class PaymentModule {
    private PaymentModule() {
    }

    public static PaymentApi providePaymentApi(DataModule instance, ScreenModule screenModule, OkHttpClient httpClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentApi(screenModule, httpClient));
    }
}
