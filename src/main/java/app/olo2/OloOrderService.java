/*
 * Manages recent and favorite orders for one ordering provider. CachedData mode reads the local
 * Realm database; other modes call the user, order and favorites APIs, attach a Store to each
 * order through StoreCache, write the results back to Realm and post OrdersUpdated. Each method
 * that uses Realm opens the default instance, wraps its writes in one transaction and closes the
 * instance before returning. A recent-order refresh replaces the whole cached set and rewrites
 * store label records in the same transaction.
 */
package app.olo2;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import api.olo.BasketApi;
import api.olo.OrderApi;
import api.olo.UserApi;
import api.olo.UserFavApi;

import app.dates.DateParser;

import app.order.model.VehicleInfo2;
import app.order.model.CheckoutGuestListener;

import app.data.model.FavoriteOrderRecord;
import app.data.model.LabelEntry;
import app.data.model.OrderProductRecord;
import app.data.model.RecentOrderEntity;
import app.data.model.StoreRecord;

import app.core.AuthManager;
import app.core.BasketManager;
import app.core.MenuCache;
import app.core.StoreCache;

import app.db.migrations.AppContext;
import app.db.migrations.EventBus;

import app.order2.OrderService;

import modes.CacheMode;
import constants.EventType;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class OloOrderService implements OrderService {

    /**
     * Key for AuthManager token lookups in this class.
     */
    public String getProvider() {
        return "olo";
    }

    /**
     * Manual-fire orders missing from the recent list are always included.
     */
    @Override
    public List<RecentOrder> getRecentOrders(CacheMode cacheMode) {
        return getRecentOrdersFiltered(cacheMode, true);
    }

    /**
     * Calls OrderApi.cancelOrder with the order id and stores the returned order. The old order's
     * store is used when the response carries none, and OrderCancelled is posted after the save.
     */
    @Override
    public RecentOrder reorder(RecentOrder recentOrder) {
        RecentOrder order = OrderApi.cancelOrder(recentOrder.orderId).toRecentOrder();
        saveRecentOrder(order, recentOrder.store);
        EventBus.post(AppContext.getContext(), EventType.OrderCancelled);
        return order;
    }

    /**
     * Throws when the cached store is missing. Otherwise it loads disclaimers and the product menu
     * before asking the API to edit the order and building a basket with no favorite.
     */
    @Override
    public Basket toBasket(RecentOrder recentOrder) {
        Store store = StoreCache.getInstance().getStoreForRecent(recentOrder, CacheMode.CachedData);
        if (store == null) {
            throw sneakyThrow(new DrabeLioException("Store not found."));
        } else {
            store.applyDisclaimers(StoreCache.getInstance().getDisclaimers(store, CacheMode.OriginalData));
            MenuCache.getInstance().getProductCategories(store);
            // The value of the assignment (the order id) is what gets passed on.
            return OrderApi.editOrder(new VehicleInfo2().orderId = recentOrder.orderId).toBasket(store, null);
        }
    }

    /**
     * Deletes on the server first, so a failing call leaves local data untouched. Then it removes
     * the matching Realm records and detaches the favorite from the current basket when it is the
     * same one.
     */
    @Override
    public void deleteFavorite(FavoriteOrder favoriteOrder) {
        UserFavApi.deleteFav(favoriteOrder.favoriteOrderId, AuthManager.getInstance().getAuthToken(getProvider()));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(FavoriteOrderRecord.class).equalTo("favoriteOrderId", favoriteOrder.favoriteOrderId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        Basket basket = BasketManager.getInstance().getBasket();
        if (basket != null && basket.favoriteOrder != null && basket.favoriteOrder.equals(favoriteOrder)) {
            basket.favoriteOrder = null;
        }
        EventBus.post(AppContext.getContext(), EventType.OrdersUpdated);
    }

    /**
     * CachedData reads Realm only and posts nothing. Any other mode fetches from the server and
     * resolves each favorite's store with that mode; a failed lookup is logged and the store stays
     * unset. It then replaces all cached favorites and posts OrdersUpdated.
     */
    @Override
    public List<FavoriteOrder> getFavorites(final CacheMode cacheMode) {
        List<FavoriteOrder> orders = new ArrayList<>();
        if (cacheMode == CacheMode.CachedData) {
            orders = loadFavoriteOrdersFromCache();
        } else {
            final String token = AuthManager.getInstance().getAuthToken(getProvider());
            orders = Observable.from(UserFavApi.getFavs(token))
                    .map(new Func1<CheckoutGuestListener, FavoriteOrder>() {
                        @Override
                        public FavoriteOrder call(CheckoutGuestListener record) {
                            FavoriteOrder order = record.toFavoriteOrder();
                            try {
                                order.store = StoreCache.getInstance().getStoreForFavorite(order, cacheMode);
                            } catch (Exception ex) {
                                Timber.e(ex);
                            }
                            return order;
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<FavoriteOrder>());
            saveFavoriteOrders(orders, true);
            EventBus.post(AppContext.getContext(), EventType.OrdersUpdated);
        }
        return orders;
    }

    /**
     * Fills in the store only when the order has none, then upserts this one entity. Other cached
     * recent orders stay in place, unlike with saveRecentOrders.
     */
    public void saveRecentOrder(RecentOrder recentOrder, Store store) {
        if (recentOrder.store == null) {
            recentOrder.store = store;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RecentOrderEntity recentOrderEntity = new RecentOrderEntity(recentOrder);
        realm.insertOrUpdate(recentOrderEntity);
        realm.commitTransaction();
        realm.close();
        EventBus.post(AppContext.getContext(), EventType.OrdersUpdated);
    }

    /**
     * Creates a new server basket from the order and saves that basket's id as a favorite through
     * createFavorite. The store lookup is used only to throw early when the store is not cached.
     */
    @Override
    public FavoriteOrder saveFavorite(RecentOrder recentOrder, String label) {
        Store store = StoreCache.getInstance().getStoreForRecent(recentOrder, CacheMode.CachedData);
        if (store == null) {
            throw sneakyThrow(new DrabeLioException("Store not found."));
        } else {
            VehicleInfo2 orderBase = new VehicleInfo2();
            orderBase.orderId = recentOrder.orderId;
            String token = AuthManager.getInstance().getAuthToken(getProvider());
            return createFavorite(BasketApi.createBasketFromOrder(orderBase, token).getBasketId(), label);
        }
    }

    @Override
    public DeliveryStatus getDeliveryStatus(RecentOrder recentOrder) {
        return OrderApi.getDeliveryStatus(recentOrder.orderId).toDeliveryStatus();
    }

    /**
     * Clears favorites, recent orders and order products in one transaction and posts no event.
     */
    @Override
    public void reset() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(FavoriteOrderRecord.class).findAll().deleteAllFromRealm();
        realm.where(RecentOrderEntity.class).findAll().deleteAllFromRealm();
        realm.where(OrderProductRecord.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Uses only the first element of the createFav response, so an empty array throws
     * ArrayIndexOutOfBoundsException. When called from saveFavorite, the id is a basket id. The
     * favorite is merged into the cache without purging, attached to the current basket and
     * announced with OrdersUpdated.
     */
    @Override
    public FavoriteOrder createFavorite(String recentOrderId, String label) {
        String token = AuthManager.getInstance().getAuthToken(getProvider());
        final FavoriteOrder favoriteOrder = UserFavApi.createFav(recentOrderId, label, token)[0].toFavoriteOrder();
        favoriteOrder.store = StoreCache.getInstance().getStoreForFavorite(favoriteOrder, CacheMode.CachedData);
        ArrayList<FavoriteOrder> saveList = new ArrayList<>();
        saveList.add(favoriteOrder);
        saveFavoriteOrders(saveList, false);

        Basket basket = BasketManager.getInstance().getBasket();
        if (basket != null) {
            basket.favoriteOrder = favoriteOrder;
        }

        EventBus.post(AppContext.getContext(), EventType.OrdersUpdated);
        return favoriteOrder;
    }

    /**
     * Remote path: each recent order tries the cached store, then the original-data store. An
     * exception for one order is logged and that order skipped. With includeMissingIDs,
     * manual-fire orders absent from the list are fetched by status and added. The list is then
     * sorted newest first, replaces the whole cache and is announced.
     */
    @Override
    public List<RecentOrder> getRecentOrdersFiltered(CacheMode cacheMode, boolean includeMissingIDs) {
        if (cacheMode == CacheMode.CachedData) {
            return loadRecentOrdersFromCache();
        } else {

            String token = AuthManager.getInstance().getAuthToken(getProvider());

            VehicleInfo2[] records = UserApi.getRecentOrders(token);
            ArrayList<RecentOrder> orders = new ArrayList<>();
            Store store = null;

            for (VehicleInfo2 record : records) {
                RecentOrder order = record.toRecentOrder();
                try {
                    store = StoreCache.getInstance().getStoreForRecent(order, CacheMode.CachedData);
                    if (store == null) {
                        store = StoreCache.getInstance().getStoreForRecent(order, CacheMode.OriginalData);
                    }
                    if (store == null) {
                        // Orders with no resolvable store are neither returned nor cached.
                        continue;
                    }
                    order.store = store;
                    orders.add(order);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }

            if (includeMissingIDs) {
                for (VehicleInfo2 syncRequest : UserApi.getManualFireOrders(token)) {
                    // Matching is by orderRef, so a manual-fire order already in the recent list
                    // is not fetched again.
                    if (findMatchingOrder(orders, syncRequest) == null) {
                        try {
                            String orderId = syncRequest.orderRef;
                            RecentOrder missingOrder = OrderApi.getOrderStatus(orderId).toRecentOrder();
                            missingOrder.store = StoreCache.getInstance().getStoreForRecent(missingOrder, CacheMode.CachedData);
                            if (missingOrder.store == null) {
                                missingOrder.store = StoreCache.getInstance().getStoreForRecent(missingOrder, CacheMode.OriginalData);
                            }
                            if (missingOrder.store == null) {
                                continue;
                            }
                            // Inserted at the front, but the sort below decides its final
                            // position.
                            orders.add(0, missingOrder);
                        } catch (Exception ex) {
                            Timber.e(ex);
                        }
                    }
                }
            }

            sortByTimePlacedDesc(orders);
            saveRecentOrders(orders);
            EventBus.post(AppContext.getContext(), EventType.OrdersUpdated);
            return orders;
        }
    }

    /**
     * Converts every cached favorite record and attaches the store record with the same storeId,
     * leaving store null when none is cached. The realm is closed only after the blocking list is
     * built, because the mapping queries it.
     */
    private List<FavoriteOrder> loadFavoriteOrdersFromCache() {
        final Realm realm = Realm.getDefaultInstance();
        List<FavoriteOrder> fixedFavorites = Observable.from(realm.where(FavoriteOrderRecord.class).findAll()).map(new Func1<FavoriteOrderRecord, FavoriteOrder>() {
            @Override
            public FavoriteOrder call(FavoriteOrderRecord record) {
                FavoriteOrder fav = record.toFavoriteOrder();
                StoreRecord storeRecordRecord = realm.where(StoreRecord.class).equalTo("storeId", record.getStoreId()).findFirst();
                if (storeRecordRecord != null) {
                    fav.store = storeRecordRecord.toStore();
                }
                return fav;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<FavoriteOrder>());
        realm.close();
        return fixedFavorites;
    }

    /**
     * Same pattern for recent orders; no sort is applied, so the order is whatever the query
     * returns.
     */
    private List<RecentOrder> loadRecentOrdersFromCache() {
        final Realm realm = Realm.getDefaultInstance();
        List<RecentOrder> recentOrders = Observable.from(realm.where(RecentOrderEntity.class).findAll()).map(new Func1<RecentOrderEntity, RecentOrder>() {
            @Override
            public RecentOrder call(RecentOrderEntity entity) {
                RecentOrder order = entity.toRecentOrder();
                StoreRecord storeRecordRecord = realm.where(StoreRecord.class).equalTo("storeId", entity.getStoreId()).findFirst();
                if (storeRecordRecord != null) {
                    order.store = storeRecordRecord.toStore();
                }

                return order;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RecentOrder>());
        realm.close();
        return recentOrders;
    }

    /**
     * Linear search by orderRef that returns null when nothing matches. A null orderRef on a
     * listed order makes equals throw.
     */
    private RecentOrder findMatchingOrder(ArrayList<RecentOrder> orders, VehicleInfo2 syncRequest) {
        for (RecentOrder order : orders) {
            if (order.orderRef.equals(syncRequest.orderRef)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Compares y to x, so later times come first: 10:00 and 09:00 sort as 10:00, 09:00. Each
     * comparison parses both strings again.
     */
    private void sortByTimePlacedDesc(ArrayList<RecentOrder> orders) {
        Collections.sort(orders, new Comparator<RecentOrder>() {
            @Override
            public int compare(RecentOrder object1, RecentOrder object2) {
                Date x = DateParser.parse(object1.timePlaced);
                Date y = DateParser.parse(object2.timePlaced);
                return y.compareTo(x);
            }
        });
    }

    /**
     * purge true replaces the whole favorite cache; false upserts the given orders and keeps the
     * rest. Either way it all happens in one transaction.
     */
    private void saveFavoriteOrders(List<FavoriteOrder> orders, boolean purge) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        if (purge) {
            realm.where(FavoriteOrderRecord.class).findAll().deleteAllFromRealm();
        }

        realm.copyToRealmOrUpdate(Observable.from(orders).map(new Func1<FavoriteOrder, FavoriteOrderRecord>() {
            @Override
            public FavoriteOrderRecord call(FavoriteOrder favoriteOrder) {
                return new FavoriteOrderRecord(favoriteOrder);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<FavoriteOrderRecord>()));
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces all cached recent orders. In the same transaction it rebuilds the label list of
     * each order's store record, found by store number, reusing an existing LabelEntry with the
     * same key or creating a new one.
     */
    private void saveRecentOrders(List<RecentOrder> orders) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RecentOrderEntity.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(Observable.from(orders).map(new Func1<RecentOrder, RecentOrderEntity>() {
            @Override
            public RecentOrderEntity call(RecentOrder order) {
                return new RecentOrderEntity(order);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RecentOrderEntity>()));

        Observable.from(orders).forEach(new Action1<RecentOrder>() {
            @Override
            public void call(RecentOrder recentOrder) {

                if (recentOrder.store != null) {
                    HashMap<String, String> labels = recentOrder.store.getLabels();

                    if (labels != null) {
                        StoreRecord storeRecord = realm.where(StoreRecord.class).equalTo("storeNumber", recentOrder.store.getStoreNumber()).findFirst();

                        if (storeRecord != null) {
                            RealmList<LabelEntry> labelEntries = new RealmList<>();

                            for (String key : labels.keySet()) {
                                String val = labels.get(key);
                                // Lookup is by key only, so an existing entry keeps its stored
                                // value even when the store's label has a different one.
                                LabelEntry labelEntry = realm.where(LabelEntry.class).equalTo("key", key).findFirst();
                                if (labelEntry != null) {
                                    labelEntries.add(labelEntry);
                                } else {
                                    labelEntries.add(realm.copyToRealm(new LabelEntry(key, val)));
                                }
                            }

                            storeRecord.setLabelRecords(labelEntries);
                        }
                    }
                }
            }
        });

        // Commits after the label loop, so orders and labels are written together or not at all.
        realm.commitTransaction();
        realm.close();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked type; callers write throw sneakyThrow(...)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
