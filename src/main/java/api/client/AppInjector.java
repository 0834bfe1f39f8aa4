package api.client;

import app.di.RepositoryComponent;
import app.loyalty2.LoyaltyManager;
import app.util.PermissionObserver;
import com.seltatix.apps.stock.DrabeLioApplication;
import network.NetworkClient;
import push.PushNotificationRepository;
import app.result.StoreSource;
import addresses.DeliveryAddressSource;

/**
 * Each method writes one field of the application directly. There is no null check, and a later
 * call overwrites an earlier one.
 */
public final class AppInjector {

    public static void injectHttpClient(DrabeLioApplication target, NetworkClient httpClient) {
        target.httpClient = httpClient;
    }

    /**
     * Method names follow the target field, not the argument type. Here a StoreSyncCoordinator
     * lands in logOutUseCase, and below a PermissionObserver lands in storeRepository.
     */
    public static void injectLogOutUseCase(DrabeLioApplication target, StoreSyncCoordinator logOutUseCase) {
        target.logOutUseCase = logOutUseCase;
    }

    public static void injectAppLoyaltyRepository(DrabeLioApplication target, LoyaltyManager loyaltyManager) {
        target.appLoyaltyRepository = loyaltyManager;
    }

    public static void injectApplicationComponent(DrabeLioApplication target, RepositoryComponent repositoryComponent) {
        target.applicationComponent = repositoryComponent;
    }

    public static void injectDeliveryAddressRepository(DrabeLioApplication target, DeliveryAddressSource deliveryAddressSource) {
        target.deliveryAddressRepository = deliveryAddressSource;
    }

    public static void injectStoreRepository(DrabeLioApplication target, PermissionObserver permissionObserver) {
        target.storeRepository = permissionObserver;
    }

    public static void injectPushNotificationRepository(DrabeLioApplication target, PushNotificationRepository pushNotificationRepository) {
        target.pushNotificationRepository = pushNotificationRepository;
    }

    public static void injectConfigRepository(DrabeLioApplication target, StoreCache storeCache) {
        target.configRepository = storeCache;
    }

    public static void injectUserRepository(DrabeLioApplication target, StoreSource storeSource) {
        target.userRepository = storeSource;
    }
}
