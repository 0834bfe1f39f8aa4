package api.endpoints;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Paths of the ordering API, relative to its base URL (which ends in "/"). Each %s takes the next
 * path parameter, in the order the api.olo wrappers pass them (basket id or user auth token
 * first). A query pair whose value is null or empty is dropped, so optional query values may be
 * passed as null.
 */
public final class Endpoints {

    private Endpoints() {
    }

    public enum Endpoint implements http.ApiService {
        // restaurants and menus
        restaurants("restaurants"),
        restaurant_byid("restaurants/%s"),
        restaurants_byref("restaurants/byref/%s"),
        restaurants_near("restaurants/near?lat=%s&long=%s&radius=%s&limit=%s"),
        restaurant_calendar("restaurants/%s/calendars?from=%s&to=%s"),
        restaurant_disclaimer("restaurants/%s/disclaimers"),
        restaurants_menu("restaurants/%s/menu?splitbyclasses=%s"),
        product_modifiers("products/%s/modifiers?includedisabled=%s"),

        // baskets: the first parameter is the basket id
        baskets("baskets/%s"),
        baskets_create("baskets/create"),
        baskets_create_fav("baskets/createfromfave?authtoken=%s"),
        baskets_create_order("baskets/createfromorder?authtoken=%s"),
        baskets_add_products("baskets/%s/products/batch"),
        baskets_update_products("baskets/%s/products/batch"),
        baskets_delete_product("baskets/%s/products/%s"),
        baskets_apply_coupon("baskets/%s/coupon"),
        baskets_remove_coupon("baskets/%s/coupon"),
        baskets_set_tip("baskets/%s/tip"),
        baskets_set_custom_field("baskets/%s/customfields"),
        baskets_set_delivery_address("baskets/%s/deliveryaddress"),
        baskets_set_dispatch_address("baskets/%s/dispatchaddress"),
        baskets_set_delivery_mode("baskets/%s/deliverymode"),
        baskets_set_timewanted("baskets/%s/timewanted"),
        baskets_transfer("baskets/%s/transfer"),
        baskets_validate("baskets/%s/validate"),
        baskets_billing_schemes("baskets/%s/billingschemes"),
        baskets_loyalty_schemes("baskets/%s/loyaltyschemes?checkbalance=%s"),
        baskets_loyalty_qualifying("baskets/%s/loyaltyrewards/qualifying?type=%s&membershipid=%s"),
        baskets_loyalty_byref("baskets/%s/loyaltyrewards/byref"),
        baskets_remove_loyalty_byref("baskets/%s/loyaltyrewards/byref?membershipid=%s"),

        // orders: the parameter is the order id or its reference
        order_status_byref("orders/%s"),
        order_cancel("orders/%s/cancel"),
        order_edit("orders/%s/edit"),
        order_delivery_status("orders/%s/deliverystatus"),

        // users: the first parameter is the user's auth token
        users_getorcreate("users/getorcreate"),
        users_recentorders("users/%s/recentorders"),
        users_manualfire_orders("users/%s/manualfireorders"),
        users_saved_billingaccounts("users/%s/billingaccounts"),
        users_delete_billingaccount("users/%s/billingaccounts/%s"),
        user_storedvalue("users/%s/billingaccounts/%s/storedvalue"),
        user_delivery_addresses("users/%s/userdeliveryaddresses"),
        user_delete_delivery_address("users/%s/userdeliveryaddresses/%s"),
        user_favs("users/%s/faves"),
        user_create_fav("users/%s/faves"),
        user_delete_fav("users/%s/faves/%s"),
        user_get_fav_location("users/%s/favelocations"),
        user_create_fav_location("users/%s/favelocations/%s"),
        user_delete_fav_location("users/%s/favelocations/%s");

        private final String template;

        Endpoint(String template) {
            this.template = template;
        }

        /** The path template, with one %s per parameter. */
        public String template() {
            return template;
        }

        /**
         * Fills the template with the parameters, URL-encoded, in order. Missing parameters count
         * as null. Query pairs left with an empty value are removed.
         */
        public String format(Object... parms) {
            StringBuilder out = new StringBuilder();
            int next = 0;
            int from = 0;
            int at;
            while ((at = template.indexOf("%s", from)) >= 0) {
                out.append(template, from, at);
                Object value = parms != null && next < parms.length ? parms[next] : null;
                next++;
                if (value != null) {
                    out.append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8).replace("+", "%20"));
                }
                from = at + 2;
            }
            out.append(template.substring(from));
            String url = out.toString();
            int q = url.indexOf('?');
            if (q < 0) {
                return url;
            }
            StringBuilder query = new StringBuilder();
            for (String pair : url.substring(q + 1).split("&")) {
                if (pair.endsWith("=")) continue;
                query.append(query.length() == 0 ? "" : "&").append(pair);
            }
            return query.length() == 0 ? url.substring(0, q) : url.substring(0, q + 1) + query;
        }

        /** The full URL under the given base URL (with or without a trailing "/"). */
        public String url(String baseUrl, Object... parms) {
            return (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + format(parms);
        }
    }
}
