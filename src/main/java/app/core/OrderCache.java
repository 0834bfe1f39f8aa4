/*
 * Caches recent and favorite orders in BehaviorSubjects, which hand each new subscriber the latest
 * list, and wraps OrderService calls so those subjects stay current. Reads push the fetched list
 * into the matching subject before returning it. Mutations call the service first and then reload
 * the affected list with CachedData. createBasket also installs the converted basket in
 * BasketManager and posts BasketCreated. register creates the single instance once.
 */
package app.core;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import modes.CacheMode;
import constants.EventType;
import app.db.migrations.AppContext;
import app.db.migrations.EventBus;
import logging.Logger;
import app.order2.OrderService;

public class OrderCache {

    private static OrderCache instance;
    /**
     * Created without a value, so observeRecentOrders subscribers receive nothing until the first
     * push.
     */
    private BehaviorSubject<List<RecentOrder>> recentOrders = BehaviorSubject.create();
    private BehaviorSubject<List<FavoriteOrder>> favoriteOrders = BehaviorSubject.create();
    private OrderService repository;

    private OrderCache(OrderService repository) {
        this.repository = repository;
    }

    public static void register(OrderService orderService) {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }
        instance = new OrderCache(orderService);
    }

    public static OrderCache getInstance() {
        return instance;
    }

    private void loadFavorites() {
        favoriteOrders.onNext(repository.getFavorites(CacheMode.CachedData));
    }

    private void reloadRecentOrders() {
        recentOrders.onNext(repository.getRecentOrders(CacheMode.CachedData));
    }

    /**
     * The argument is evaluated before this method runs, so the service mutation finishes before
     * favorites reload; the mutation's result is returned unchanged.
     */
    private <T> T refreshFavoritesThen(T val) {
        loadFavorites();
        return val;
    }

    private List<FavoriteOrder> cacheFavorites(List<FavoriteOrder> orders) {
        favoriteOrders.onNext(orders);
        return orders;
    }

    /**
     * Same ordering as refreshFavoritesThen: the service call completes first, then recent orders
     * reload.
     */
    private <T> T refreshRecentThen(T val) {
        reloadRecentOrders();
        return val;
    }

    private List<RecentOrder> cacheRecentOrders(List<RecentOrder> orders) {
        recentOrders.onNext(orders);
        return orders;
    }

    public FavoriteOrder createFavorite(RecentOrder order, String name) {
        return refreshFavoritesThen(repository.saveFavorite(order, name));
    }

    public FavoriteOrder createFavoriteFrom(String orderId, String name) {
        return refreshFavoritesThen(repository.createFavorite(orderId, name));
    }

    public RecentOrder getRecentOrder(RecentOrder order) {
        return refreshRecentThen(repository.reorder(order));
    }

    /**
     * The basket is set before the event is posted, so listeners that read BasketManager on the
     * event see the new basket.
     */
    public Basket createBasket(RecentOrder recentOrder) {
        Basket basket = repository.toBasket(recentOrder);
        BasketManager.getInstance().setBasket(basket);
        EventBus.post(AppContext.getContext(), EventType.BasketCreated);
        return basket;
    }

    public List<FavoriteOrder> getFavoriteOrders(CacheMode cacheMode) {
        return cacheFavorites(repository.getFavorites(cacheMode));
    }

    public DeliveryStatus getDeliveryStatus(RecentOrder recentOrder) {
        return repository.getDeliveryStatus(recentOrder);
    }

    public Observable<List<RecentOrder>> observeRecentOrders() {
        return recentOrders;
    }

    /**
     * Always passes true for isForPickup.
     */
    public List<RecentOrder> getRecentOrders(CacheMode cacheMode) {
        return cacheRecentOrders(loadRecentOrders(cacheMode, true));
    }

    public List<RecentOrder> loadRecentOrders(CacheMode cacheMode, boolean isForPickup) {
        return cacheRecentOrders(repository.getRecentOrdersFiltered(cacheMode, isForPickup));
    }

    /**
     * Reloads favorites with CachedData after the delete, so subscribers get the refreshed list.
     */
    public void deleteFavorite(FavoriteOrder favoriteOrder) {
        repository.deleteFavorite(favoriteOrder);
        loadFavorites();
    }

    /**
     * Subscribers receive empty lists before the service reset runs, so the subjects are cleared
     * even if reset throws.
     */
    public void clear() {
        recentOrders.onNext(Collections.<RecentOrder>emptyList());
        favoriteOrders.onNext(Collections.<FavoriteOrder>emptyList());
        repository.reset();
    }

}
