/*
 * Refreshes store data as a side effect of the customer lookup. Unless CachedData is asked for, it
 * fetches the restaurants, saves them through StoreRepository and posts MetaDataUpdated. It
 * returns null in every mode.
 */
package app.olo2;

import com.seltatix.DrabeLioCoreSDK.Models.Customer;

import api.olo.RestaurantApi;

import app.db.migrations.AppContext;
import app.db.migrations.EventBus;

import app.order2.CustomerService;

import modes.CacheMode;
import constants.EventType;

public class MetaDataRefresher implements CustomerService {
    @Override
    public Customer getCustomer(CacheMode mode) {
        if (mode != CacheMode.CachedData) {
            StoreRepository.saveStores(RestaurantApi.getRestaurants());
            EventBus.post(AppContext.getContext(), EventType.MetaDataUpdated);
        }

        return null;
    }

    /** Holds no state of its own. */
    @Override
    public void reset() {
    }
}
