package app.order2;

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import modes.CacheMode;

import java.util.List;

/**
 * StoreService
 */

public interface StoreService extends BaseService {

    /**
     * Returns an array covering the requested number of days, not a List.
     */
    StoreSchedule[] getSchedules(Store forStore, int days, CacheMode cacheMode);

    /**
     * Takes both a day name and an offset in days from today.
     */
    StoreSchedule getStoreSchedule(Store forStore, String day, int daysFromNow, CacheMode cacheMode);

    /**
     * Get disclaimers
     *
     * @param forStore
     */
    List<Disclaimer> getDisclaimers(Store forStore);

    /**
     * Get all stores
     */
    List<Store> getAllStores(CacheMode cacheMode);

    /**
     * Get stores
     */
    List<Store> getStores(CacheMode cacheMode);

    /**
     * Get store by id
     *
     * @param storeId
     */
    Store getStoreById(long storeId, CacheMode cacheMode);

    /***
     * Set the active store
     *
     * @param store
     */
    void setCurrentStore(Store store);

    /**
     * @param current
     */
    void clearCurrentStore(Store current);

    /**
     * Get nearby stores
     *
     * @param latitude
     * @param longitude
     * @param radius
     */
    List<Store> getNearbyStores(double latitude, double longitude, double radius, CacheMode fromCache);

    /**
     * Get recent store
     *
     * @param order
     * @param fromCache
     */
    Store getRecentStore(RecentOrder order, CacheMode fromCache);

    /**
     * Get store from favorite
     *
     * @param favorite
     * @param fromCache
     */
    Store getFavoriteStore(FavoriteOrder favorite, CacheMode fromCache);

    /**
     * Find store by phone
     *
     * @param phone
     * @param fromCache
     */
    Store findStore(String phone, CacheMode fromCache);

    /**
     * Takes no day argument, unlike getStoreSchedule.
     */
    StoreSchedule getDailySchedule(Store forStore, CacheMode cacheMode);
}
