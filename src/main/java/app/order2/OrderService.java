package app.order2;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import modes.CacheMode;

import java.util.List;

/**
 * Order service
 */
public interface OrderService extends BaseService{
    /**
     * Get favorites.
     */
    List<FavoriteOrder> getFavorites(CacheMode cacheMode);

    /***
     * Get recent orders.
     */
    List<RecentOrder> getRecentOrders(CacheMode cacheMode);

    /**
     * Get filter able recent orders
     */
    List<RecentOrder> getRecentOrdersFiltered(CacheMode cacheMode, boolean filtered);

    /**
     * Returns a RecentOrder, not a Basket; toBasket gives a Basket from a RecentOrder.
     */
    RecentOrder reorder(RecentOrder order);

    /**
     * Builds a favorite from a RecentOrder; createFavorite instead takes a phone with the
     * nickname.
     */
    FavoriteOrder saveFavorite(RecentOrder order, String nickname);

    /**
     * Delete favorite
     *
     * @param favorite
     */
    void deleteFavorite(FavoriteOrder favorite);

    /**
     * Get delivery status
     *
     * @param order
     */
    DeliveryStatus getDeliveryStatus(RecentOrder order);

    /**
     * Create favorite
     * @param phone
     * @param nickname
     */
    FavoriteOrder createFavorite(String phone, String nickname);

    /**
     * Create basket
     * @param order
     */
    Basket toBasket(RecentOrder order);
}
