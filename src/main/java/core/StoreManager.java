package core;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

/**
 * Holds the store that the current basket is ordered from; the basket screen sets it each time a
 * basket loads or changes.
 */
public final class StoreManager {
    private static final StoreManager INSTANCE = new StoreManager();

    private Store selectedStore;

    public static StoreManager sharedInstance() {
        return INSTANCE;
    }

    public void setSelectedStore(Store store) {
        selectedStore = store;
    }
}
