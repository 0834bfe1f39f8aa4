/*
 * Holds a saved order's identity, vendor and product lines. equals and hashCode use only
 * favoriteOrderId, so two instances with the same id but different names or products compare equal
 * and collide in sets and maps.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.List;

/**
 * An order the user saved under a name. Equal by favoriteOrderId.
 */
public class FavoriteOrder implements Serializable {
    public long favoriteOrderId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public List<OrderProduct> orderProducts;
    public Store store;

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof FavoriteOrder && ((FavoriteOrder) o).favoriteOrderId == favoriteOrderId);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(favoriteOrderId);
    }
}
