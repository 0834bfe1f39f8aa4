/*
 * Reads a user's favourite order, with its products, from a reply object and converts it to the
 * SDK's FavoriteOrder, handing the product conversion to VehicleInfo2.toOrderProducts.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A user's favourite order (users/{token}/faves). The empty constructor makes one that carries
 * only the faveId of a request.
 */
public class CheckoutGuestListener {

    public long faveId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public boolean isDefault;
    /**
     * Starts empty, so an instance from the empty constructor has an empty products array rather
     * than null.
     */
    public OrderProductData[] products = new OrderProductData[0];

    public CheckoutGuestListener() {
    }

    @SneakyThrows
    public CheckoutGuestListener(JSONObject data) {
        // Only the id is required; a missing one throws through @SneakyThrows, while the other
        // fields fall back to 0, false or empty strings.
        faveId = data.getLong("id");
        name = data.optString("name");
        vendorId = data.optLong("vendorid");
        vendorName = data.optString("vendorname");
        disabled = data.optBoolean("disabled");
        online = data.optBoolean("online");
        isDefault = data.optBoolean("isdefault");
        JSONArray list = data.optJSONArray("products");
        // A missing products array gives zero products.
        products = new OrderProductData[list == null ? 0 : list.length()];
        for (int i = 0; i < products.length; i++) products[i] = new OrderProductData(list.getJSONObject(i));
    }

    /** The favourite without its store, which callers look up from vendorId. */
    public FavoriteOrder toFavoriteOrder() {
        FavoriteOrder order = new FavoriteOrder();
        order.favoriteOrderId = faveId;
        order.name = name;
        order.vendorId = vendorId;
        order.vendorName = vendorName;
        order.disabled = disabled;
        order.online = online;
        order.orderProducts = VehicleInfo2.toOrderProducts(products);
        return order;
    }
}
