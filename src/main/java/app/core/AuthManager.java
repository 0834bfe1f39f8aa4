/*
 * Keeps one shared holder for the user's profile, auth token and delivery-address list, and clears
 * the app's other caches when the stored profile goes from present to absent. init builds the
 * single instance once. The constructor subscribes to the user store's stream at once, so the
 * UserRepository passed in must also be a StoreSource. Each emitted profile is compared with the
 * previous one, and only a present-to-absent change reaches onLoginStateChanged, which runs
 * clearAllCaches on the computation scheduler.
 */
package app.core;

import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import logging.Logger;
import app.model.store.DeliveryAddress;
import app.model.store.UserProfile;
import app.result.Optional;
import app.result.StoreSource;
import repository.DeliveryAddressSource;
import user.UserRepository;

@Deprecated
public class AuthManager {

    /**
     * Set once by init; getInstance returns null until then.
     */
    private static AuthManager instance;
    private UserRepository userStore;
    private DeliveryAddressSource orderStore;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private String apiKey = "";
    /**
     * Written only by setToken and read by getAuthToken; stays null until setToken is first
     * called.
     */
    private String token;
    private UserRepository fallbackAuth = null;

    /**
     * Private, so instances come only from init; subscribing here means the store's stream is
     * watched from construction on.
     */
    private AuthManager(UserRepository fitnessStore, DeliveryAddressSource orderStore) {
        this.userStore = fitnessStore;
        this.orderStore = orderStore;
        observeAuth();
    }


    /**
     * Each clearing step has its own try block, so a step that throws is logged and the remaining
     * steps still run. For example, a getInstance call returns null when that singleton was never
     * registered. The order is session, stores, basket, orders, then menu.
     */
    private void clearAllCaches() {
        try {
            Objects.requireNonNull(EmptyHolder.getCurrent());
        } catch (Exception ex) {
            Logger.error(ex);
        }
        try {
            Objects.requireNonNull(EmptyHolder.getCurrent());
        } catch (Exception ex) {
            Logger.error(ex);
        }
        try {
            SessionManager.getInstance().logout();
        } catch (Exception ex) {
            Logger.error(ex);
        }
        try {
            StoreCache.getInstance().clearStores();
        } catch (Exception ex) {
            Logger.error(ex);
        }
        try {
            BasketManager.getInstance().clear();
        } catch (Exception ex) {
            Logger.error(ex);
        }
        try {
            OrderCache.getInstance().clear();
        } catch (Exception ex) {
            Logger.error(ex);
        }
        try {
            MenuCache.getInstance().clear();
        } catch (Exception ex) {
            Logger.error(ex);
        }
        try {
            Objects.requireNonNull(EmptyHolder.getCurrent());
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * Only the first call has any effect: later calls log a warning and leave the existing
     * instance, including its apiKey, unchanged.
     */
    public static void init(UserRepository store, DeliveryAddressSource orderStore, String openInAppID) {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }
        instance = new AuthManager(store, orderStore);
        instance.apiKey = openInAppID;
    }

    /**
     * Receives TRUE only from the filter in observeAuth, so the branch runs each time a present
     * profile turns absent.
     */
    private void onLoginStateChanged(Boolean isLoggedIn) {
        if (isLoggedIn) {
            clearAllCaches();
        }
    }

    /**
     * The comparison runs on a dedicated single-thread executor and the handler runs on the
     * computation scheduler. Trace: a first present value is only recorded, a following absent
     * value emits TRUE, and a further absent value emits nothing because the old value was already
     * absent.
     */
    private void observeAuth() {
        subscriptions.add(
                ((StoreSource) userStore).observeStore()
                        .observeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
                        .flatMap(new Func1<Optional<UserProfile>, Observable<Boolean>>() {

                            // Null until the first emission, which is why the first value never
                            // triggers the clear.
                            private Optional<UserProfile> lastResults;

                            // emits only when a present session becomes absent
                            @Override
                            public Observable<Boolean> call(Optional<UserProfile> sessionOptional) {
                                Optional<UserProfile> oldValue = lastResults;
                                lastResults = sessionOptional;
                                if (oldValue != null && oldValue.isPresent() && !lastResults.isPresent()) {
                                    return Observable.just(Boolean.TRUE);
                                } else {
                                    return Observable.empty();
                                }
                            }
                        })
                        .observeOn(Schedulers.computation())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isLoggedIn) {
                                onLoginStateChanged(isLoggedIn);
                            }
                        }));


    }

    public static AuthManager getInstance() {
        return instance;
    }

    private void requireAuthenticated() {
        if (!isAuthenticated()) {
            // throws UserNotAuthenticated without declaring it
            throw sneakyThrow(new UserNotAuthenticated());
        }
    }

    public void addOrder(DeliveryAddress deliveryOrder) {
        // The user's addresses are saved by the server with a basket's delivery; DeliveryAddressSource
        // only lists and removes them, and nothing calls this.
        throw new UnsupportedOperationException("Delivery addresses are saved through a basket");
    }

    /**
     * Returns whatever the address source lists, with no filtering here.
     */
    public List<DeliveryAddress> getOrders() {
        return orderStore.list();
    }

    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) {
        orderStore.remove(deliveryAddress);
    }

    /**
     * Returns null rather than throwing when the store reports no signed-in user.
     */
    public UserProfile getUser() {
        return userStore.isSignedIn() ? userStore.getCurrentUser() : null;
    }

    /**
     * Throws UserNotAuthenticated when the store reports no signed-in user; otherwise returns the
     * last value given to setToken, which may be null.
     */
    public String getAuthToken(String apiKey) {
        requireAuthenticated();
        return token;
    }

    public boolean isAuthenticated() {
        return userStore.isSignedIn();
    }

    /**
     * Accepts any value, including null, and does not check sign-in state.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler asks for no throws
     * clause, while the checked exception is thrown unchanged. The method never returns normally.
     * Its RuntimeException return type only lets callers write throw sneakyThrow(...), so flow
     * analysis sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
