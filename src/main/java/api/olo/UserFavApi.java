/*
 * Lists, creates and deletes a user's saved favorites through the shared ApiClient. Create and
 * list both read the faves array of their reply through parseFavs, so createFav returns whatever
 * list the create reply carries.
 */
package api.olo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.order.model.CheckoutGuestListener;

import api.endpoints.Endpoints.Endpoint;

public class UserFavApi {
    private static ApiClient api = ApiClient.getInstance();

    public static void deleteFav(long favId, String authToken) {
        // The reply is discarded; a failure shows only as whatever the client throws.
        api.delete(Endpoint.user_delete_fav, null, authToken, favId);
    }

    public static CheckoutGuestListener[] createFav(String basketId, String detail, String authToken) {
        try {
            JSONObject body = new JSONObject();
            body.put("basketid", basketId);
            body.put("description", detail);
            // The basket id and description are posted together; the reply is parsed as a list,
            // not as a single new favorite.
            JSONObject response = api.post(Endpoint.user_create_fav, body.toString(), authToken);
            return parseFavs(response);
        }
        catch(Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    public static CheckoutGuestListener[] getFavs(String authToken) {
        JSONObject response = api.get(Endpoint.user_favs, authToken);
        return parseFavs(response);
    }
    
    private static CheckoutGuestListener[] parseFavs(JSONObject data) {
        try {
            // optJSONArray returns null when faves is missing or not an array, so such replies
            // give an empty result instead of an error, unlike the getJSONArray parsers in the
            // other API classes.
            JSONArray array = data.optJSONArray("faves");
            if (array == null) {
                return new CheckoutGuestListener[0];
            }
            CheckoutGuestListener[] result = new CheckoutGuestListener[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // Each element must be a JSON object; otherwise getJSONObject throws and
                // sneakyThrow passes it on.
                JSONObject faveData = array.getJSONObject(i);
                result[i] = new CheckoutGuestListener(faveData);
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
