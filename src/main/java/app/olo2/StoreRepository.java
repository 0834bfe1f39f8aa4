/*
 * Serves store lookups, schedules, disclaimers, favorites and recently ordered stores by combining
 * remote restaurant and favorite-location APIs with a local Realm cache of StoreRecord rows. Each
 * query takes a CacheMode. CachedData reads Realm, or an in-memory map keyed by store id. Other
 * modes call the remote API and often write the results back to Realm. Favorite and recently
 * ordered states live as flags on cached records. saveStores carries those flags over when it
 * replaces records, and the flag updaters post a StoresUpdated event after committing.
 */
package app.olo2;

import android.location.Location;

import com.seltatix.DrabeLioCoreSDK.Errors.CalendarNotFound;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import io.realm.Realm;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import app.db.migrations.AppContext;
import app.db.migrations.DateFormats;
import app.db.migrations.EventBus;

import app.order.model.DisclaimerEntry;
import app.order.model.FavoriteEntry;
import app.order.model.ScheduleEntry;
import app.order.model.StoreResponse;

import modes.CacheMode;
import constants.EventType;
import constants.ScheduleType;

import app.data.model.StoreRecord;

import api.olo.RestaurantApi;
import api.olo.UserFavLocationApi;

import app.order2.StoreService;

import rx.Observable;

import app.core.AuthManager;

import util.collections.CollectionUtils;

import rx.functions.Action1;
import rx.functions.Func1;

public class StoreRepository implements StoreService {
    /**
     * When true, getStoreById consults and fills storeCache. The map is filled only by that
     * method's remote path and is never cleared here.
     */
    private boolean useCache = true;
    private Map<Long, Store> storeCache = new HashMap<>();

    public StoreRepository() { }

    private OloOrderService newOrderApi() {
        return new OloOrderService();
    }

    /**
     * The boundary is inclusive, so a store exactly radius miles away counts as nearby.
     */
    private static Boolean isWithinMiles(Location location, double radius, Store store) {
        return (store.milesToLocation(location) <= radius);
    }

    /**
     * Sorting with this comparator orders stores nearest first.
     */
    private static int compareByDistance(Location location, Store store1, Store store2) {
        return Double.compare(store1.milesToLocation(location), store2.milesToLocation(location));
    }

    /**
     * Every cached record is mapped to a Store before the Realm instance is closed.
     */
    private List<Store> loadAllStores() {
        Realm realm = Realm.getDefaultInstance();
        List<Store> stores = CollectionUtils.mapList(
            realm.where(StoreRecord.class).findAll(),
            StoreRecord::toStore
        );
        realm.close();
        return stores;
    }

    /**
     * Replaces the whole cached store table with the given response. A null array does nothing,
     * and an empty array clears the table. When a store is already cached under the same storeId,
     * its recently ordered and favorite flags are copied onto the new record so that a refresh
     * keeps them.
     */
    public static void saveStores(final StoreResponse[] oloStores) {
        if (oloStores != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            List<StoreRecord> storesToInsert = new ArrayList<>();
            ArrayList<StoreRecord> storesToDelete = new ArrayList<>();
            for (StoreResponse newOloStore : oloStores) {
                Store newStore = newOloStore.toStore();
                StoreRecord newStoreRecord = new StoreRecord(newStore);
                StoreRecord oldStoreRecord = realm.where(StoreRecord.class)
                    .equalTo("storeId", newStoreRecord.getStoreId())
                    .findFirst();

                if (oldStoreRecord != null) {
                    newStoreRecord.setRecentlyOrderedFlag(oldStoreRecord.isRecentlyOrdered());
                    newStoreRecord.setFavoriteFlag(oldStoreRecord.isFavorite());
                }

                storesToInsert.add(newStoreRecord);
            }

            // Old rows are deleted only after the loop has read their flags. The delete and the
            // inserts share one transaction, so the change commits as a single step.
            realm.where(StoreRecord.class)
                .findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(storesToInsert);
            realm.copyToRealmOrUpdate(storesToDelete);
            realm.commitTransaction();

            realm.close();
        }
    }

    /**
     * Clears every favorite flag, then sets it on each cached record whose storeNumber matches a
     * given store. Stores with no cached record are skipped, and an empty list just clears all
     * favorites.
     */
    private void updateFavorites(ArrayList<Store> favorites) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Clear out existing favorite entries
        for (StoreRecord storeRecord : realm.where(StoreRecord.class).equalTo("favorite", true).findAll()) {
            storeRecord.setFavoriteFlag(false);
        }

        // Set favorite flags on the stores cached in realm
        for (Store store : favorites) {
            StoreRecord oldRecord = realm.where(StoreRecord.class)
                .equalTo("storeNumber", store.getStoreNumber())
                .findFirst();
            if (oldRecord != null) {
                oldRecord.setFavoriteFlag(true);
            }
        }

        realm.commitTransaction();
        realm.close();

        // The event is posted after the commit, so listeners that reload from Realm see the new
        // flags.
        EventBus.post(AppContext.getContext(), EventType.StoresUpdated);
    }

    /**
     * Mirrors updateFavorites for the recentlyOrdered flag. It clears every flag, re-flags the
     * records matched by storeNumber and then posts StoresUpdated.
     */
    public static void updateRecentlyOrdered(List<Store> recentlyOrdered) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Clear out existing recently ordered entries
        for (StoreRecord storeRecord : realm.where(StoreRecord.class).equalTo("recentlyOrdered", true).findAll()) {
            storeRecord.setRecentlyOrderedFlag(false);
        }

        // Set recently ordered flags on the stores cached in realm
        for (Store store : recentlyOrdered) {
            StoreRecord oldRecord = realm.where(StoreRecord.class)
                .equalTo("storeNumber", store.getStoreNumber())
                .findFirst();
            if (oldRecord != null) {
                oldRecord.setRecentlyOrderedFlag(true);
            }
        }

        realm.commitTransaction();
        realm.close();

        EventBus.post(AppContext.getContext(), EventType.StoresUpdated);
    }

    @Override
    public StoreSchedule getStoreSchedule(Store store, final String scheduleType, int days, CacheMode cacheMode) {
        try {
            Date start = Calendar.getInstance().getTime();
            // The long literals keep the product in long arithmetic. For example, days = 6 gives 6
            // × 86400 × 1000 = 518,400,000 ms.
            Date end = new Date(start.getTime() + (days * 86400L * 1000L)); // Add calculated days

            StoreSchedule briefHours;
            try {
                DateFormat format = DateFormats.forPattern("yyyyMMdd");
                ScheduleEntry[] response = RestaurantApi.getRestaurantCalendar(store.getStoreOrderId(), format.format(start), format.format(end));

                // A one-slot array lets the anonymous subscriber hand back a result, because
                // captured locals must be effectively final. Observable.from over an array without
                // a scheduler emits synchronously, so the slot is filled before the code below
                // reads it.
                final StoreSchedule[] resultHolder = new StoreSchedule[1];
                Observable.from(response)
                    .filter(new Func1<ScheduleEntry, Boolean>() {
                        @Override
                        public Boolean call(ScheduleEntry scheduleEntry) {
                            return scheduleEntry.type.equals(scheduleType);
                        }
                    }).subscribe(new Action1<ScheduleEntry>() {
                    @Override
                    public void call(ScheduleEntry scheduleEntry) {
                        resultHolder[0] = scheduleEntry.toStoreSchedule(store.getStoreOrderId());
                    }
                });
                briefHours = resultHolder[0];
            } catch (Exception e) {
                Logger.error(e);
                // Logged here and rethrown unchanged to the outer catch, which turns it into an
                // unchecked throw.
                throw e;
            }

            if (briefHours != null) {
                return briefHours;
            } else {
                throw new CalendarNotFound();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public StoreSchedule[] getSchedules(final Store store, int days, CacheMode cacheMode) {
        Date start = Calendar.getInstance().getTime();
        final ScheduleType[] scheduleTypes = ScheduleType.values();
        Date end = new Date(start.getTime() + (days * 86400L * 1000L)); // Add calculated days

        try {
            DateFormat format = DateFormats.forPattern("yyyyMMdd");
            ScheduleEntry[] response = RestaurantApi.getRestaurantCalendar(store.getStoreId(), format.format(start), format.format(end));

            final StoreSchedule[] storeSchedules = new StoreSchedule[scheduleTypes.length];
            for (int i = 0; i < scheduleTypes.length; i++) {
                final int index = i;
                Observable.from(response)
                    .filter(new Func1<ScheduleEntry, Boolean>() {
                        @Override
                        public Boolean call(ScheduleEntry scheduleEntry) {
                            return scheduleEntry.type.equals(scheduleTypes[index].val);
                        }
                    }).subscribe(new Action1<ScheduleEntry>() {
                    @Override
                    public void call(ScheduleEntry scheduleEntry) {
                        storeSchedules[index] = scheduleEntry.toStoreSchedule(store.getStoreOrderId());
                    }
                });
            }

            return storeSchedules;
        } catch (Exception e) {
            Logger.error(e);
            throw e;
        }
    }

    @Override
    public StoreSchedule getDailySchedule(Store store, CacheMode cacheMode) {
        // Example: the window runs from now to now plus 6 days, filtered to the Business schedule
        // type.
        return getStoreSchedule(store, ScheduleType.Business.val, 6, cacheMode);
    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) {
        List<DisclaimerEntry> disclaimers = RestaurantApi.getRestaurantDisclaimers(store.getStoreOrderId());

        final ArrayList<Disclaimer> results = new ArrayList<>();
        Observable.from(disclaimers)
            .forEach(new Action1<DisclaimerEntry>() {
                @Override
                public void call(DisclaimerEntry disclaimer) {
                    Disclaimer result = new Disclaimer(disclaimer.id, disclaimer.title, disclaimer.body, disclaimer.link);
                    results.add(result);
                }
            });

        return results;
    }

    @Override
    public List<Store> getNearbyStores(double latitude, double longitude, double radiusMiles, CacheMode cacheMode) {
        if (cacheMode == CacheMode.CachedData) {
            // The provider string is only a label. The object serves as the reference point for
            // distance calculations.
            Location location = new Location("Search Location");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            List<Store> stores = CollectionUtils.filterList(
                loadAllStores(),
                store -> isWithinMiles(location, radiusMiles, store)
            );
            Collections.sort(stores, (store1, store2) -> compareByDistance(location, store1, store2));
            return stores;
        } else {
            StoreResponse[] stores = RestaurantApi.findRestaurantsNear((float)latitude, (float)longitude, (float)radiusMiles, 100);
            final ArrayList<Store> storeList = new ArrayList<>();
            // Read from Realm even on the remote path. Its result is an empty list when the user
            // is not authenticated, so no store gets marked favorite then.
            final List<Store> favorites = getAllStores(CacheMode.CachedData);
            Observable.from(stores)
                .forEach(new Action1<StoreResponse>() {
                    @Override
                    public void call(StoreResponse oloStore) {
                        Store store = oloStore.toStore();
                        for (Store favorite : favorites) {
                            if (store.getName().equals(favorite.getName())) {
                                store.setFavorite(true);
                                break;
                            }
                        }

                        storeList.add(store);
                    }
                });
            return storeList;
        }
    }

    @Override
    public Store getFavoriteStore(FavoriteOrder favoriteOrder, CacheMode cacheMode) {
        // The order's vendorId is used as the store id.
        return getStoreById(favoriteOrder.vendorId, cacheMode);
    }

    @Override
    public Store findStore(String storeRef, CacheMode cacheMode) {
        Store result;
        if (cacheMode == CacheMode.CachedData) {
            Realm realm = Realm.getDefaultInstance();
            StoreRecord realmStore = realm.where(StoreRecord.class)
                .equalTo("storeNumber", storeRef)
                .findFirst();
            result = (realmStore != null) ? realmStore.toStore() : null;
            realm.close();
        } else {
            StoreResponse oloStore = RestaurantApi.getRestaurantByRef(storeRef);
            result = oloStore.toStore();

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(new StoreRecord(result));
            realm.commitTransaction();
            realm.close();
        }
        return result;
    }

    @Override
    public Store getRecentStore(RecentOrder recentOrder, CacheMode cacheMode) {
        // The order's vendorId is used as the store id.
        return getStoreById(recentOrder.vendorId, cacheMode);
    }

    @Override
    public void reset() {
        updateRecentlyOrdered(new ArrayList<>());
        updateFavorites(new ArrayList<>());
    }

    @Override
    public void setCurrentStore(Store store) {
        UserFavLocationApi.deleteFavLocation(store.getStoreId(), AuthManager.getInstance().getAuthToken(getVendorKey()));

        // Set store's favorite flag false
        store.setFavorite(false);

        Realm realm = Realm.getDefaultInstance();

        // Clear out favorite flag
        realm.beginTransaction();
        StoreRecord realmStore = realm.where(StoreRecord.class)
                .equalTo("storeNumber", store.getStoreNumber())
                .findFirst();
        if (realmStore != null) {
            realmStore.setFavoriteFlag(false);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void clearCurrentStore(Store store) {
        UserFavLocationApi.createFavLocation(store.getStoreId(), AuthManager.getInstance().getAuthToken(getVendorKey()));

        // Set store's favorite flag true
        store.setFavorite(true);

        Realm realm = Realm.getDefaultInstance();

        // Set favorite flag
        realm.beginTransaction();
        StoreRecord realmStore = realm.where(StoreRecord.class)
            .equalTo("storeNumber", store.getStoreNumber())
            .findFirst();
        if (realmStore != null) {
            realmStore.setFavoriteFlag(true);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public Store getStoreById(long storeId, CacheMode cacheMode) {
        if (cacheMode == CacheMode.CachedData) {
            Store store = null;
            if (useCache) {
                store = storeCache.get(storeId);
            }
            if (store == null) {
                Realm realm = Realm.getDefaultInstance();
                StoreRecord realmStore = realm.where(StoreRecord.class)
                    .equalTo("storeId", storeId)
                    .findFirst();
                if (realmStore != null) {
                    store = realmStore.toStore();
                }
                realm.close();
            }
            return store;
        } else {
            StoreResponse oloStore = RestaurantApi.getRestaurantById(storeId);
            Store store = oloStore.toStore();

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(new StoreRecord(store));
            realm.commitTransaction();
            realm.close();

            if (useCache) {
                storeCache.put(storeId, oloStore.toStore());
            }
            return store;
        }
    }

    @Override
    public List<Store> getStores(CacheMode cacheMode) {
        final List<Store> favorites = getAllStores(CacheMode.CachedData);
        if (cacheMode == CacheMode.CachedData) {
            List<Store> list = new ArrayList<>();
            if (AuthManager.getInstance().isAuthenticated()) {
                Realm realm = Realm.getDefaultInstance();
                list = Observable.from(realm.where(StoreRecord.class).equalTo("recentlyOrdered", true).findAll())
                    .map(new Func1<StoreRecord, Store>() {
                        @Override
                        public Store call(StoreRecord record) {
                            Store store = record.toStore();
                            for (Store favorite : favorites) {
                                if (store.getName().equals(favorite.getName())) {
                                    store.setFavorite(true);
                                    break;
                                }
                            }

                            return store;
                        }
                    })
                    .toList().toBlocking().single();
                realm.close();
            }
            return list;
        } else {
            List<RecentOrder> orders = newOrderApi().getRecentOrders(cacheMode);
            final ArrayList<Store> results = new ArrayList<>();
            Observable.from(orders)
                .forEach(new Action1<RecentOrder>() {
                    @Override
                    public void call(RecentOrder recentOrder) {
                        Store store = recentOrder.store;

                        // Orders without a store are skipped. Duplicates are detected with
                        // Store.equals, so two orders from the same store add it once.
                        if (store != null && !results.contains(store)) {
                            for (Store favorite : favorites) {
                                if (store.getName().equals(favorite.getName())) {
                                    store.setFavorite(true);
                                    break;
                                }
                            }

                            results.add(store);
                        }
                    }
                });
            updateRecentlyOrdered(results);
            return results;
        }
    }

    @Override
    public List<Store> getAllStores(CacheMode cacheMode) {
        if (cacheMode == CacheMode.CachedData) {
            List<Store> list = new ArrayList<>();
            if (AuthManager.getInstance().isAuthenticated()) {
                Realm realm = Realm.getDefaultInstance();
                list = CollectionUtils.mapList(
                    realm.where(StoreRecord.class).equalTo("favorite", true).findAll(),
                    StoreRecord::toStore
                );
                realm.close();
            }
            return list;
        } else {
            FavoriteEntry[] entries = UserFavLocationApi.getFavLocations(AuthManager.getInstance().getAuthToken(getVendorKey()));
            ArrayList<Store> favorites = new ArrayList<>();
            for (FavoriteEntry entry : entries) {
                Store store = getStoreById(entry.storeId, CacheMode.OriginalData);
                store.setFavorite(true);
                favorites.add(store);
            }

            updateFavorites(favorites);
            return favorites;
        }
    }

    public String getVendorKey() {
        // Selects which auth token AuthManager supplies to the favorite-location calls.
        return "olo";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t),
        // which satisfies the compiler's flow analysis.
        throw (T) thrown;
    }
}
