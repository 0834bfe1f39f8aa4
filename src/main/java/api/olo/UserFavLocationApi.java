/*
 * Manages a user's favorite locations through the shared ApiClient. Create returns one entry
 * parsed from the whole reply, while list reads the favelocations array through parseFavLocations.
 */
package api.olo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.order.model.FavoriteEntry;

import api.endpoints.Endpoints.Endpoint;

public class UserFavLocationApi {
    private static ApiClient api = ApiClient.getInstance();

    public static void deleteFavLocation(long favelocationId, String authToken) {
        // The reply is ignored; only exceptions from the client report failure.
        api.delete(Endpoint.user_delete_fav_location, null, authToken, favelocationId);
    }

    public static FavoriteEntry createFavLocation(long locationId, String authToken) {
        // No body is sent; locationId goes to the client as an extra argument after the token.
        JSONObject response = api.post(Endpoint.user_create_fav_location, null, authToken, locationId);
        return new FavoriteEntry(response);
    }

    public static FavoriteEntry[] getFavLocations(String authToken) {
        JSONObject response = api.get(Endpoint.user_get_fav_location, authToken);
        return parseFavLocations(response);
    }

    private static FavoriteEntry[] parseFavLocations(JSONObject data) {
        try {
            // A missing or non-array favelocations yields an empty array rather than an exception.
            // Elements that are not JSON objects still throw at getJSONObject.
            JSONArray array = data.optJSONArray("favelocations");
            if (array == null) {
                return new FavoriteEntry[0];
            }
            FavoriteEntry[] result = new FavoriteEntry[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject faveData = array.getJSONObject(i);
                result[i] = new FavoriteEntry(faveData);
            }
            return result;
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exp) throws T {
        throw (T) exp;
    }

}
