/*
 * Fronts a StoreService for store lookup, nearby search, schedules and the current store, and
 * turns search results into map bounds. Radius values are in miles and become meters through
 * metersPerMile when bounds are built. Nearby searches query with a growing radius until stores
 * come back, can sort by distance from a location, and return the list with bounds in a
 * StoreResult. When secondaryRepository is set, several lookups go to it, some merging its store
 * into the primary's; otherwise they go to repository.
 */
package app.core;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.drabelio.core.api.DeliveryMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import modes.CacheMode;
import constants.EventType;
import constants.ScheduleType;
import app.db.migrations.AppContext;
import app.db.migrations.EventBus;
import app.delivery2.FulfillmentMode;
import geo.GeoUtils;
import location.LocationProvider;
import logging.Logger;
import maps.MapBounds;
import app.order2.StoreService;

public class StoreCache {

    /**
     * Miles-to-meters factor; also turns a bounds' center-to-corner distance back into miles.
     */
    public static double metersPerMile = 1609.34;
    public static double metersPerKilometer = 1000;
    /**
     * Starting search radius in miles for findStoresNearLocation; radiusStep below is the unit for
     * retry increments.
     */
    public static double defaultRadius = 30;
    public static double radiusStep = 10;
    public static boolean locationPermitted = false;
    private static StoreCache instance;
    /**
     * getTimeFormats returns this array itself, so a caller that changes an element changes it for
     * every caller.
     */
    private String[] timeFormats = new String[] { "h:mmaa", "h:mm:ssaa", "yyyyMMdd hh:mm", "H:mm", "H:mm:ss", "yyyyMMdd HH:mm" };
    private StoreService repository;
    private StoreService secondaryRepository;

    /**
     * Public, so instances can be built apart from register; getInstance returns only the
     * registered one.
     */
    public StoreCache(StoreService repository) {
        this.repository = repository;
    }

    public static void register(StoreService storeService) {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }
        instance = new StoreCache(storeService);
    }

    /**
     * radius is in miles. With no stores, or when the stores' own box has a center-to-northeast
     * distance under the radius in meters, bounds around the search point are returned instead.
     * Example: radius 30 gives 48280.2 meters. Stores whose box has a 5000 meter half-diagonal
     * yield the 30-mile bounds, while stores spread wider keep their own box.
     */
    private LatLngBounds buildBounds(List<Store> stores, double latitude, double longitude, double radius) {
        double meters = radius * metersPerMile;
        if (stores.isEmpty()) {
            return MapBounds.boundsAround(new LatLng(latitude, longitude), meters);
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<LatLng> points = new ArrayList<>();
            for (Store business : stores) {
                LatLng point = new LatLng(business.getLatitude(), business.getLongitude());
                points.add(point);
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            if (GeoUtils.distance(bounds.getCenter(), bounds.northeast) < meters) {
                return MapBounds.boundsAround(new LatLng(latitude, longitude), meters);
            } else {
                return bounds;
            }
        }
    }

    /**
     * Builds multiples of radiusStep: quantity 3 gives [10, 20, 30], 0 gives an empty array, and a
     * negative value throws NegativeArraySizeException.
     */
    private Double[] buildRadiusSteps(int quantity) {
        Double[] results = new Double[quantity];
        for (int i = 1; i <= quantity; i++) {
            results[i - 1] = (double) (radiusStep * i);
        }
        return results;
    }

    public static StoreCache getInstance() {
        return instance;
    }

    /**
     * Sorts the given list in place, nearest first by milesToLocation, so the list must be
     * mutable; a null location leaves the order unchanged.
     */
    private void sortByDistance(List<Store> stores, final Location location) {
        if (location != null) {
            Collections.sort(stores, new Comparator<Store>() {
                @Override
                public int compare(Store lhs, Store rhs) {
                    return Double.compare(lhs.milesToLocation(location), rhs.milesToLocation(location));
                }
            });
        }
    }

    /**
     * Without location permission, or when no last location is emitted, the list keeps its
     * incoming order. singleOrDefault blocks the calling thread until the location stream
     * completes.
     */
    @SuppressLint("MissingPermission")
    private void sortByCurrentLocation(List<Store> stores) {
        if (MapBounds.hasLocationPermission(AppContext.getContext())) {
            // a location with the "DrabeLio" provider is the placeholder used when none is known
            Location location = new LocationProvider(AppContext.getContext()).getLastLocation().toBlocking().singleOrDefault(new Location("DrabeLio"));
            if (!location.getProvider().equals("DrabeLio")) {
                sortByDistance(stores, location);
            }
        }
    }

    public void updateStore(final Store store) {
        repository.clearCurrentStore(store);
        EventBus.post(AppContext.getContext(), EventType.StoresUpdated);
    }

    public List<Store> getStores(CacheMode cacheMode) {

        return toStoreList(repository.getStores(cacheMode));
    }

    public String[] getTimeFormats() {
        return timeFormats;
    }

    /**
     * The lookup is skipped only when the mode is CachedData and the store's order id is not -1.
     * Otherwise the store is fetched again, by number from the secondary service or by id from the
     * primary. The method returns 1 when that lookup finds nothing.
     */
    public int getAdvanceOrderDays(final Store store, CacheMode cacheMode) {
        if (cacheMode == CacheMode.CachedData && store.getStoreOrderId() != -1) {
            return store.getAdvanceOrderDays();
        }
        Store advanceOrderStore;
        if (secondaryRepository != null) {
            advanceOrderStore = secondaryRepository.findStore(store.getStoreNumber(), cacheMode);
        } else {
            advanceOrderStore = repository.getStoreById(store.getStoreId(), cacheMode);
        }
        return advanceOrderStore != null ? advanceOrderStore.getAdvanceOrderDays() : 1;
    }


    public List<Disclaimer> getDisclaimers(Store store, CacheMode cacheMode) {
        if (secondaryRepository != null) {
            return secondaryRepository.getDisclaimers(store);
        } else {
            return repository.getDisclaimers(store);
        }
    }

    /**
     * With a secondary service, the store it returns is looked up in the primary by store number,
     * and the primary's store takes the secondary's data through applySecondaryStore. The primary
     * must know that number, since its result is used without a null check.
     */
    public Store getStoreForFavorite(FavoriteOrder favorite, CacheMode cacheMode) {
        if (secondaryRepository != null) {
            Store store = secondaryRepository.getFavoriteStore(favorite, cacheMode);
            Store merged = repository.findStore(store.getStoreNumber(), cacheMode);
            merged.applySecondaryStore(store);
            return merged;
        } else {
            return repository.getFavoriteStore(favorite, cacheMode);
        }
    }

    /**
     * Same merge as getStoreForFavorite, starting from the recent order's store.
     */
    public Store getStoreForRecent(RecentOrder order, CacheMode cacheMode) {
        if (secondaryRepository != null) {
            Store store = secondaryRepository.getRecentStore(order, cacheMode);
            Store merged = repository.findStore(store.getStoreNumber(), cacheMode);
            merged.applySecondaryStore(store);
            return merged;
        } else {
            return repository.getRecentStore(order, cacheMode);
        }
    }

    public Store getStoreByNumber(String storeNumber, CacheMode cacheMode) {
        return repository.findStore(storeNumber, cacheMode);
    }

    /**
     * Primary stores come first, then each secondary store not already present by equals; the list
     * returned by the primary is extended in place.
     */
    public List<Store> getAllStores(CacheMode cacheMode) {
        if (secondaryRepository != null) {
            List<Store> list = repository.getAllStores(cacheMode);
            List<Store> orderable = secondaryRepository.getAllStores(cacheMode);
            for (Store store : orderable) {
                if (!list.contains(store)) {
                    list.add(store);
                }
            }
            return toStoreList(list);
        } else {
            return toStoreList(repository.getAllStores(cacheMode));
        }
    }

    public void saveStore(Store store) {
        repository.setCurrentStore(store);
        EventBus.post(AppContext.getContext(), EventType.StoresUpdated);
    }

    public void clearStores() {
        repository.reset();
    }

    public Store getStoreById(long id, CacheMode cacheMode) {
        return repository.getStoreById(id, cacheMode);
    }

    /**
     * Modes that match no check, null included, fall back to the business schedule, because each
     * check calls equals on the constant. With a secondary service the store is first re-resolved
     * there by store number.
     */
    public StoreSchedule getStoreSchedule(Store store, DeliveryMode deliveryMode, int numDays, CacheMode cacheMode) {
        String scheduleType;
        if (FulfillmentMode.DELIVERY.equals(deliveryMode)) {
            scheduleType = ScheduleType.Delivery.val;
        } else if (FulfillmentMode.CURBSIDE.equals(deliveryMode)) {
            scheduleType = ScheduleType.Curbside.val;
        } else if (FulfillmentMode.DRIVE_THRU.equals(deliveryMode)) {
            scheduleType = ScheduleType.DriveThru.val;
        } else if (FulfillmentMode.DISPATCH.equals(deliveryMode)) {
            scheduleType = ScheduleType.Dispatch.val;
        } else {
            scheduleType = ScheduleType.Business.val;
        }
        if (secondaryRepository != null) {
            Store orderStore = secondaryRepository.findStore(store.getStoreNumber(), cacheMode);
            return secondaryRepository.getStoreSchedule(orderStore, scheduleType, numDays, cacheMode);
        } else {
            return repository.getStoreSchedule(store, scheduleType, numDays, cacheMode);
        }
    }

    public StoreSchedule[] getStoreSchedules(Store store, int numDays, CacheMode cacheMode) {
        if (secondaryRepository != null) {
            Store orderStore = secondaryRepository.findStore(store.getStoreNumber(), cacheMode);
            return secondaryRepository.getSchedules(orderStore, numDays, cacheMode);
        } else {
            return repository.getSchedules(store, numDays, cacheMode);
        }
    }

    public StoreSchedule getSchedule(Store store, CacheMode cacheMode) {
        return repository.getDailySchedule(store, cacheMode);
    }

    /**
     * Always sorts by the device's current location when one is available.
     */
    public StoreResult findStoresNear(LatLngBounds bounds, CacheMode cacheMode,int maxTries) {
        return findStoresNearBounds(bounds, cacheMode, maxTries, true);
    }

    /**
     * The starting radius in miles is the distance from the bounds' center to its northeast
     * corner, and each failed query adds the next step, so growth is cumulative. Example with a 5
     * mile start and maxTries 3: queries run at 5, 15 and 35 miles, and if all are empty the input
     * bounds are kept. New bounds are built only when a retry happened and stores were found,
     * using the successful query's radius. maxTries 0 runs no query.
     */
    public StoreResult findStoresNearBounds(LatLngBounds bounds, CacheMode cacheMode, int maxTries, boolean sortByCurrentLocation) {
        LatLng center = bounds.getCenter();
        double radius = GeoUtils.distance(bounds.getCenter(), bounds.northeast) / metersPerMile;
        List<Store> stores = new ArrayList<>();
        Double[] steps = buildRadiusSteps(maxTries);
        boolean expanded = false;
        // widen the search radius step by step until stores are found
        for (int i = 0; i < steps.length; i++) {
            stores = repository.getNearbyStores(center.latitude, center.longitude, radius, cacheMode);
            if (!stores.isEmpty()) break;
            expanded = true;
            radius = radius + steps[i];
        }
        if (sortByCurrentLocation) sortByCurrentLocation(stores);

        if (expanded && !stores.isEmpty()) {
            bounds = buildBounds(stores, center.latitude, center.longitude, radius);
        }
        return new StoreResult(toStoreList(stores), bounds);
    }

    /**
     * With maxTries 1 there is a single query, and both the query and the bounds use
     * defaultRadius, 30 miles, whether or not stores are found. Sorting uses the given location
     * rather than the device's.
     */
    public StoreResult findStoresNearLocation(Location location, CacheMode cacheMode) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        double radius = StoreCache.defaultRadius;
        int maxTries = 1;
        List<Store> stores = new ArrayList<>();
        for (int i = 1; i <= maxTries; i++) {
            stores = repository.getNearbyStores(latitude, longitude, radius, cacheMode);
            if (!stores.isEmpty()) break;
            radius = radius + StoreCache.radiusStep;
        }
        sortByDistance(stores, location);
        LatLngBounds bounds = buildBounds(stores, latitude, longitude, stores.isEmpty() ? StoreCache.defaultRadius : radius);
        return new StoreResult(toStoreList(stores), bounds);
    }

    /**
     * Returns the same list object; a cast makes no copy.
     */
    @SuppressWarnings("unchecked")
    private  List<Store> toStoreList(List<Store> stores) {
        return (List<Store>) stores;
    }
}
