/*
 * Static setters that each write one dependency straight into a field of a DrabeLioApplication,
 * with no null check and no required order of calls; calling a setter again overwrites the earlier
 * value.
 */
package api.client;

import app.di.RepositoryComponent;
import app.loyalty2.LoyaltyManager;
import app.util.PermissionObserver;
import com.seltatix.apps.stock.DrabeLioApplication;
import okhttp3.OkHttpClient;
import push.PushNotificationRepository;
import app.result.StoreSource;
import repository.DeliveryAddressSource;

/**
 * This class sits in api.client and the target class in com.seltatix.apps.stock, so every field
 * assigned below must stay public for these direct writes to compile.
 */
public final class DrabeLioApplication_MembersInjector {

    /**
     * The caller supplies the OkHttpClient instance; it is stored as given.
     */
    public static void injectHttpClient(DrabeLioApplication target, OkHttpClient httpClient) {
        target.httpClient = httpClient;
    }

    /**
     * Method names follow the target field, not the argument type. Here a StoreSyncCoordinator
     * lands in logOutUseCase, and below a PermissionObserver lands in featureRepository.
     */
    public static void injectLogOutUseCase(DrabeLioApplication target, StoreSyncCoordinator logOutUseCase) {
        target.logOutUseCase = logOutUseCase;
    }

    public static void injectAppLoyaltyRepository(DrabeLioApplication target, LoyaltyManager loyaltyManager) {
        target._appLoyaltyRepository = loyaltyManager;
    }

    public static void injectApplicationComponent(DrabeLioApplication target, RepositoryComponent repositoryComponent) {
        target._applicationComponent = repositoryComponent;
    }

    public static void injectDeliveryAddressRepository(DrabeLioApplication target, DeliveryAddressSource deliveryAddressSource) {
        target._deliveryAddressRepository = deliveryAddressSource;
    }

    public static void injectStoreRepository(DrabeLioApplication target, PermissionObserver permissionObserver) {
        target.featureRepository = permissionObserver;
    }

    public static void injectPushNotificationRepository(DrabeLioApplication target, PushNotificationRepository pushNotificationRepository) {
        target._pushNotificationRepository = pushNotificationRepository;
    }

    /**
     * A StoreCache ends up in coreRepository, so when renaming a field, find its setter by the
     * field it assigns, not by the method name.
     */
    public static void injectConfigRepository(DrabeLioApplication target, StoreCache storeCache) {
        target.coreRepository = storeCache;
    }

    /**
     * A StoreSource, not a user type, fills _userRepository.
     */
    public static void injectUserRepository(DrabeLioApplication target, StoreSource storeSource) {
        target._userRepository = storeSource;
    }
}
