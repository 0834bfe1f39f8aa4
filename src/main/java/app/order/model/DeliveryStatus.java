/*
 * Reads one delivery's status and driver details from a reply object and maps the driver name and
 * phone onto the SDK's own DeliveryStatus.
 */
package app.order.model;

import org.json.JSONObject;

/**
 * One delivery of an order (orders/{id}/deliverystatus).
 */
public class DeliveryStatus {

    public String id;
    public String deliveryService;
    public String status;
    public String driverName;
    public String driverPhone;
    public double driverLatitude;
    public double driverLongitude;
    public String estimatedDeliveryTime;

    public DeliveryStatus(JSONObject data) {
        id = data.optString("id");
        deliveryService = data.optString("deliveryservice");
        status = data.optString("status");
        driverName = data.optString("drivername");
        driverPhone = data.optString("driverphone");
        // A missing or non-numeric coordinate reads as 0.
        driverLatitude = data.optDouble("driverlatitude", 0);
        driverLongitude = data.optDouble("driverlongitude", 0);
        estimatedDeliveryTime = data.optString("estimateddeliverytime");
    }

    public com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus toDeliveryStatus() {
        // The SDK type is fully qualified because it has the same simple name as this class.
        com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus result = new com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus();
        result.driverName = driverName;
        result.driverPhoneNumber = driverPhone;
        return result;
    }
}
