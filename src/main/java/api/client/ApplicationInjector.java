/*
 * Declares the one call that HiltInjectedApplication makes to hand the DrabeLioApplication
 * instance over for injection.
 */
package api.client;

import com.seltatix.apps.stock.DrabeLioApplication;

public interface ApplicationInjector {
    void inject(DrabeLioApplication app);
}
