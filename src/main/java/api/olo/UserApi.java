package api.olo;

import api.endpoints.Endpoints.Endpoint;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

import app.order.model.BalanceData;
import app.order.model.BillingAccountData;
import app.order.model.DeliveryAddressRecord;
import app.order.model.VehicleInfo2;

/**
 * api for Users
 */
public class UserApi {

    private static ApiClient client = ApiClient.getInstance();

    /**
     * delete billing account
     * @param id billing account id
     */
    public static void deleteBillingAccount(String authToken, long id) {
        client.delete(Endpoint.users_delete_billingaccount, null, authToken, id);
    }

    /**
     * delete a delivery address
     * @param id Delivery address id
     */
    public static void deleteDeliveryAddress(String authToken, long id) {
        client.delete(Endpoint.user_delete_delivery_address, null, authToken, id);
    }

    /**
     * Fetch all delivery addresses saved to account
     * @return an array of delivery addresses
     */
    @SneakyThrows
    public static DeliveryAddressRecord[] getDeliveryAddresses(String authToken) {
        JSONObject res = client.get(Endpoint.user_delivery_addresses, authToken);
        // Every entry must be a JSON object. A non-object entry makes getJSONObject throw, and the
        // whole list is lost.
        JSONArray addresses = res.getJSONArray("deliveryaddresses");
        DeliveryAddressRecord[] list = new DeliveryAddressRecord[addresses.length()];
        for(int i = 0; i < addresses.length(); i++){
            JSONObject record = addresses.getJSONObject(i);
            list[i] = new DeliveryAddressRecord(record);
        }
        return list;
    }

    /**
     * Get or create a user
     *
     * @param providerType provider type
     * @param providerToken provider token
     * @param basketId basket id, only sent when not empty
     * @return Auth token for the user
     */
    @SneakyThrows
    public static String getOrCreateUser(String providerType, String providerToken, String basketId) {
        JSONObject params = new JSONObject();
        params.put("provider", providerType);
        params.put("providertoken", providerToken);
        // basketid is left out of the body entirely, rather than sent as null or "", when no
        // basket is given.
        if(basketId != null && !basketId.isEmpty()) params.put("basketid", basketId);
        String j = params.toString();

        JSONObject res = client.post(Endpoint.users_getorcreate, j);
        // getString throws if "authtoken" is absent, so this never returns null.
        return res.getString("authtoken");
    }

    /**
     * Fetch manual fire orders
     */
    public static VehicleInfo2[] getManualFireOrders(String authToken) {
        JSONObject res = client.get(Endpoint.users_manualfire_orders, authToken);
        return parseOrders(res);
    }

    /**
     * Fetch recent orders belonging to the user
     * @param authToken Auth token
     */
    public static VehicleInfo2[] getRecentOrders(String authToken) {
        JSONObject res = client.get(Endpoint.users_recentorders, authToken);
        return parseRecentOrders(res);
    }

    /**
     * Fetch billing accounts saved to the user
     * @return Array of billing accounts
     */
    public static BillingAccountData[] getSavedBillingAccounts(String authToken) {
        JSONObject res = client.get(Endpoint.users_saved_billingaccounts, authToken);
        BillingAccountData[] list = parseBillingAccounts(res);
        // Check for missing stuff
        for(BillingAccountData act : list) {
            // Each account that arrives without balance data costs one extra stored-value request,
            // made one after another. Three such accounts mean three more round trips before this
            // returns.
            if(act.getBalanceData() == null) act.setBalanceData(getStoredValue(authToken, act.getAccountId()));
        }
        return list;
    }

    /**
     * Get stored value info for billing account
     */
    public static BalanceData getStoredValue(String authToken, long accountId) {
        JSONObject res = client.get(Endpoint.user_storedvalue, authToken, accountId);
        return new BalanceData(res);
    }

    /**
     * An empty "billingaccounts" array gives an empty array, so getSavedBillingAccounts then makes
     * no extra calls.
     */
    @SneakyThrows
    private static BillingAccountData[] parseBillingAccounts(JSONObject json) {
        JSONArray arr = json.getJSONArray("billingaccounts");
        BillingAccountData[] list = new BillingAccountData[arr.length()];
        for(int i = 0; i < arr.length(); i++) {
            JSONObject record = arr.getJSONObject(i);
            list[i] = new BillingAccountData(record);
        }
        return list;
    }

    @SneakyThrows
    private static VehicleInfo2[] parseOrders(JSONObject json) {
        // The same reading as parseRecentOrders: manual-fire orders are orders too.
        JSONArray arr = json.getJSONArray("orders");
        VehicleInfo2[] list = new VehicleInfo2[arr.length()];
        for(int i = 0; i < arr.length(); i++) {
            JSONObject record = arr.getJSONObject(i);
            list[i] = new VehicleInfo2(record);
        }
        return list;
    }

    @SneakyThrows
    private static VehicleInfo2[] parseRecentOrders(JSONObject json) {
        JSONArray arr = json.getJSONArray("orders");
        VehicleInfo2[] list = new VehicleInfo2[arr.length()];
        for(int i = 0; i < arr.length(); i++) {
            JSONObject record = arr.getJSONObject(i);
            list[i] = new VehicleInfo2(record);
        }
        return list;
    }
}
