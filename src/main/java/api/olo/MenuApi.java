/*
 * Fetches a location's menu and a product's option groups through the shared ApiClient, without an
 * auth token, and converts the JSON replies into CategoryResponse and ModifierCategory models.
 */
package api.olo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.order.model.CategoryResponse;
import app.order.model.ModifierCategory;

import api.endpoints.Endpoints.Endpoint;

public class MenuApi {
    private static ApiClient api = ApiClient.getInstance();

    public static CategoryResponse getMenu(long locationId, boolean splitByClasses) {
        // Both arguments go to the client as extra values after the endpoint.
        JSONObject response = api.get(Endpoint.restaurants_menu, locationId, splitByClasses);
        return new CategoryResponse(response);
    }

    public static ModifierCategory[] getProductModifiers(long productId, boolean flaggedNotAvailable) {
        JSONObject response = api.get(Endpoint.product_modifiers, productId, flaggedNotAvailable);
        return parseOptionGroups(response);
    }

    private static ModifierCategory[] parseOptionGroups(JSONObject response) {
        try {
            // Throws when optiongroups is absent. Exceptions leave unchanged through sneakyThrow,
            // and an empty array yields an empty result.
            JSONArray optiongroups = response.getJSONArray("optiongroups");
            ModifierCategory[] result = new ModifierCategory[optiongroups.length()];
            for (int i = 0; i < optiongroups.length(); i++) {
                JSONObject data = optiongroups.getJSONObject(i);
                result[i] = new ModifierCategory(data);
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
