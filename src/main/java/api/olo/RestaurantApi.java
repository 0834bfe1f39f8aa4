package api.olo;

import com.seltatix.olosdk.Exception.OloException;

import api.endpoints.Endpoints.Endpoint;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

import app.order.model.DisclaimerEntry;
import app.order.model.ScheduleEntry;
import app.order.model.StoreResponse;

/**
 * api to handle restaurant endpoints
 */
public class RestaurantApi {

    /**
     * Captured once at class load. This works because setRequestHandler swaps the handler on this
     * same singleton, so the handler may be set later, but only before any request.
     */
    private static ApiClient client = ApiClient.getInstance();

    /**
     * fetch all restaurants
     * @return Array of StoreResponse objects
     * @throws JSONException
     */
    public static StoreResponse[] getRestaurants(){
        JSONObject res = client.get(Endpoint.restaurants);
        return parseRestaurants(res);
    }

    /**
     * Fetch a restaurant by the OLO restaurant id
     * @param id - olo restaurant id
     * @return Restaurant from response
     */
    public static StoreResponse getRestaurantById(long id) {
        JSONObject res = client.get(Endpoint.restaurant_byid, id);
        // The by-id endpoint returns the store object itself, not a "restaurants" array, so it is
        // not run through parseRestaurants.
        return new StoreResponse(res);
    }

    /**
     * fetch a restaurant by ref code
     * @param ref - ref code
     * @return Restaurant from response
     */
    @SneakyThrows
    public static StoreResponse getRestaurantByRef(String ref) {
        StoreResponse[] restaurants = findRestaurantsByRef(ref);
        // Only the first match is used when several stores share a ref. An empty result becomes an
        // OloException, so this never returns null.
        StoreResponse restaurant = restaurants.length > 0 ? restaurants[0] : null;
        if(restaurant == null)
            throw new OloException("Restaurant not found.", 123);
        return restaurant;
    }

    /**
     * Get restaurant schedule
     * @param id Restaurant id
     * @param start Start date
     * @param end End date
     * @return array of schedule entries
     */
    @SneakyThrows
    public static ScheduleEntry[] getRestaurantCalendar(long id, String start, String end) {
        // start and end are forwarded as given; no date formatting happens here.
        JSONObject res = client.get(Endpoint.restaurant_calendar, id, start, end);
        JSONArray calendar = res.getJSONArray("calendar");
        ScheduleEntry[] entries = new ScheduleEntry[calendar.length()];
        for(int i = 0; i < calendar.length(); i++) {
            JSONObject record = calendar.getJSONObject(i);
            entries[i] = new ScheduleEntry(record);
        }
        return entries;
    }

    /**
     * get restaurants disclaimer
     * @return list of disclaimer entries
     */
    @SneakyThrows
    public static List<DisclaimerEntry> getRestaurantDisclaimers(long restId) {
        JSONObject json = client.get(Endpoint.restaurant_disclaimer, restId);
        List<DisclaimerEntry> entries = new ArrayList<DisclaimerEntry>();
        JSONArray arr = json.getJSONArray("disclaimers");
        for (int i = 0; i < arr.length(); i++) {
            JSONObject record = arr.getJSONObject(i);
            entries.add(new DisclaimerEntry(record));
        }
        return entries;
    }

    /**
     * find restaurants by ref
     * @param ref - ref code
     * @return Array of StoreResponse objects
     */
    public static StoreResponse[] findRestaurantsByRef(String ref) {
        JSONObject res = client.get(Endpoint.restaurants_byref, ref);
        return parseRestaurants(res);
    }

    /**
     * Find restaurants near latitude / longitude
     * @param lat Latitude
     * @param lon Longitude
     * @param miles search radius
     * @param max Limit results
     * @return Array of StoreResponse objects
     * @throws JSONException
     */
    public static StoreResponse[] findRestaurantsNear(float lat, float lon, float miles, int max) {
        JSONObject res = client.get(Endpoint.restaurants_near, lat, lon, miles, max);
        return parseRestaurants(res);
    }

    @SneakyThrows
    private static StoreResponse[] parseRestaurants(JSONObject json) {
        JSONArray arr = json.getJSONArray("restaurants");
        StoreResponse[] list = new StoreResponse[arr.length()];
        for(int i = 0; i < arr.length(); i++) {
            JSONObject record = arr.getJSONObject(i);
            list[i] = new StoreResponse(record);
        }
        return list;
    }
}
