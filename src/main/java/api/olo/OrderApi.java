/*
 * Cancels, edits and looks up an existing order identified by ref through the shared ApiClient.
 * Each reply is parsed into an order, basket or delivery model.
 */
package api.olo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.order.model.BasketData;
import app.order.model.DeliveryStatus;
import app.order.model.VehicleInfo2;

import api.endpoints.Endpoints.Endpoint;

public class OrderApi {
    private static ApiClient api = ApiClient.getInstance();

    public static VehicleInfo2 cancelOrder(String ref) {
        // Sends an empty string as the body, where several calls elsewhere pass null.
        return new VehicleInfo2(api.post(Endpoint.order_cancel, "", ref));
    }

    public static BasketData editOrder(String ref) {
        return new BasketData(api.post(Endpoint.order_edit, "", ref));
    }

    public static DeliveryStatus getDeliveryStatus(String ref) {
        JSONObject response = api.get(Endpoint.order_delivery_status, ref);
        try {
            JSONArray deliveries = response.getJSONArray("deliveries");
            // Only the first delivery is read. An empty deliveries array makes getJSONObject(0)
            // throw, and sneakyThrow passes that on unchanged.
            return new DeliveryStatus(deliveries.getJSONObject(0));
        }
        catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static VehicleInfo2 getOrderStatus(String ref) {
        return new VehicleInfo2(api.get(Endpoint.order_status_byref, ref));
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exp) throws T {
        throw (T) exp;
    }
}
