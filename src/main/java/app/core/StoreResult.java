/*
 * Pairs a store list with the map bounds meant to frame it; both fields are public and set
 * directly by the constructor.
 */
package app.core;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.List;

public class StoreResult {

    public List<Store> stores;
    public LatLngBounds bounds;

    public StoreResult(List<Store> stores, LatLngBounds bounds) {
        this.stores = stores;
        this.bounds = bounds;
    }
}
