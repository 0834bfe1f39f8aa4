/*
 * Wraps the remote basket endpoints as static calls. Each method builds a small JSON body with
 * org.json and sends it through the shared ApiClient, usually with the caller's auth token. It
 * then turns the JSON reply into a model such as BasketData, BasketTotals or an array of scheme or
 * reward objects. Apart from the client reference and three type-code strings, nothing is kept
 * between calls. Exceptions raised inside a try block leave through sneakyThrow with their
 * original type, so callers see them without any throws clause.
 */
package api.olo;

import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.order.model.BasketData;
import app.order.model.BasketTotals;
import app.order.model.BasketTransferData;
import app.order.model.BillingSchemeData;
import app.order.model.CheckoutGuestListener;
import app.order.model.ConnectionComponent;
import app.order.model.DeliveryAddressRecord;
import app.order.model.DrawableResources;
import app.order.model.LoyaltyRewardData;
import app.order.model.LoyaltySchemeData;
import app.order.model.ProductBatchError;
import app.order.model.CustomFieldData;
import app.order.model.VehicleInfo2;

import api.endpoints.Endpoints.Endpoint;

public class BasketApi {
    /**
     * Resolved once when the class loads and reused by every request in this class.
     */
    private static ApiClient api = ApiClient.getInstance();

    /**
     * Payment type codes that can be passed as the code to findBillingSchemeByCode, which compares
     * them exactly against each scheme's type.
     */
    public static String creditCardType = "creditcard";
    public static String payInStoreType = "payinstore";
    public static String giftCardType = "giftcard";

    /**
     * Sends the tip as a JSON number under amount; the reply is read as the whole updated basket.
     */
    public static BasketData setTip(String authToken, double amount) {
        try {
            JSONObject body = new JSONObject();
            body.put("amount", amount);
            JSONObject response = api.put(Endpoint.baskets_set_tip, body.toString(), authToken);
            return new BasketData(response);
        }
        catch (Exception exp) {
            // Any exception from building the body, the request or the model leaves here through
            // sneakyThrow, keeping its own type.
            throw sneakyThrow(exp);
        }
    }

    public static BasketTransferData transferBasket(String authToken, long vendorId) {
        try {
            JSONObject body = new JSONObject();
            body.put("vendorid", vendorId);
            JSONObject response = api.post(Endpoint.baskets_transfer, body.toString(), authToken);
            return new BasketTransferData(response);
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Replaces products in one batch by PUT. Any entry in the reply's errors array makes the whole
     * call fail, so a basket is returned only when that array is empty.
     */
    public static BasketData updateProducts(String authToken, DrawableResources[] products) {
        try {
            JSONObject body = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < products.length; i++) {
                // Writing at index i keeps the JSON array in the same order as products; an empty
                // input sends an empty products array.
                array.put(i, products[i].toJson());
            }
            body.put("products", array);
            JSONObject response = api.put(Endpoint.baskets_update_products, body.toString(), authToken);
            // getJSONArray throws when the reply has no errors key, so even a fully successful
            // reply must carry an errors array, possibly empty.
            JSONArray errors = response.getJSONArray("errors");
            ProductBatchError[] productBatchErrors = new ProductBatchError[errors.length()];
            for (int i = 0; i < productBatchErrors.length; i++) {
                productBatchErrors[i] = new ProductBatchError(errors.getJSONObject(i));
            }

            // Example: three products are sent and one is rejected. The reply has a one-element
            // errors array, so this exception is thrown and the basket in the same reply is
            // dropped.
            if (productBatchErrors.length > 0) {
                // Thrown inside the try, so the catch below receives it and sneakyThrow rethrows
                // it unchanged; callers get OloInvalidProductBatchException itself, not a wrapper.
                throw new OloInvalidProductBatchException(productBatchErrors);
            }

            return new BasketData(response.getJSONObject("basket"));
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Posts with no body and reads the reply as totals rather than a basket. There is no try
     * block, so only what the client call and the model throw can leave here.
     */
    public static BasketTotals validateBasket(String authToken) {
        JSONObject response = api.post(Endpoint.baskets_validate, null, authToken);
        return new BasketTotals(response);
    }

    /**
     * Same batch and error handling as updateProducts, but sent as a POST to the add endpoint;
     * keep both in step when changing how errors are handled.
     */
    public static BasketData addProducts(String authToken, DrawableResources[] products) {
        try {
            JSONObject body = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < products.length; i++) {
                array.put(i, products[i].toJson());
            }
            body.put("products", array);
            JSONObject response = api.post(Endpoint.baskets_add_products, body.toString(), authToken);
            JSONArray errors = response.getJSONArray("errors");
            ProductBatchError[] productBatchErrors = new ProductBatchError[errors.length()];
            for (int i = 0; i < productBatchErrors.length; i++) {
                productBatchErrors[i] = new ProductBatchError(errors.getJSONObject(i));
            }
            if (productBatchErrors.length > 0) {
                throw new OloInvalidProductBatchException(productBatchErrors);
            }

            return new BasketData(response.getJSONObject("basket"));
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    public static BasketData applyCoupon(String authToken, String couponCode) {
        try {
            JSONObject body = new JSONObject();
            body.put("couponcode", couponCode);
            JSONObject response = api.put(Endpoint.baskets_apply_coupon, body.toString(), authToken);
            return new BasketData(response);
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * The single reference is wrapped in a one-element references array next to the membership id.
     */
    public static BasketData addLoyaltyByReference(String authToken, long membershipId, String reference) {
        try {
            JSONObject body = new JSONObject();
            body.put("membershipid", membershipId);
            JSONArray references = new JSONArray();
            references.put(reference);
            body.put("references", references);
            JSONObject response = api.put(Endpoint.baskets_loyalty_byref, body.toString(), authToken);
            return new BasketData(response);
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Unlike the other calls, the auth token travels inside the JSON body, and no token argument
     * is passed to the client.
     */
    public static BasketData createBasket(long vendorId, String authToken) {
        try {
            JSONObject body = new JSONObject();
            body.put("vendorid", vendorId);
            // In org.json, put with a plain null removes the key, so JSONObject.NULL is used to
            // send an explicit authtoken of null.
            body.put("authtoken", authToken == null ? JSONObject.NULL : authToken);
            return new BasketData(api.post(Endpoint.baskets_create, body.toString()));
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }


    /**
     * fav must be non-null, since faveId is read from it. ignoreUnavailableItems is a Boolean, so
     * put takes the Object overload: null drops the key from the body, and true or false is sent
     * as given.
     */
    public static BasketData createBasketFromFave(CheckoutGuestListener fav, String authToken, Boolean ignoreUnavailableItems) {
        try {
            JSONObject body = new JSONObject();
            body.put("faveid", fav.faveId);
            body.put("ignoreunavailableproducts", ignoreUnavailableItems);
            return createFavBasket(body, authToken);
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Shared send step for fave baskets; it has no try block, so its callers' catch handles
     * anything it throws.
     */
    private static BasketData createFavBasket(JSONObject body, String authToken) {
        return new BasketData(api.post(Endpoint.baskets_create_fav, body.toString(), authToken));
    }

    /**
     * Sends only the order id, with no ignoreunavailableproducts key in the body.
     */
    public static BasketData createBasketFromOrder(VehicleInfo2 order, String authToken) {
        try {
            JSONObject body = new JSONObject();
            body.put("id", order.orderId);
            return new BasketData(api.post(Endpoint.baskets_create_order, body.toString(), authToken));
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Same endpoint as createBasketFromOrder, plus the unavailable-products flag. A null Boolean
     * omits the key, giving the same body as that method.
     */
    public static BasketData createBasketFromOrderIgnoringUnavailable(VehicleInfo2 order, String authToken, Boolean ignoreUnavailable) {
        try {
            JSONObject body = new JSONObject();
            body.put("id", order.orderId);
            body.put("ignoreunavailableproducts", ignoreUnavailable);
            return new BasketData(api.post(Endpoint.baskets_create_order, body.toString(), authToken));
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * The product id goes to the client as an extra argument rather than in a body, and the reply
     * is parsed as the updated basket.
     */
    public static BasketData deleteProduct(String authToken, long productid) {
        JSONObject response = api.delete(Endpoint.baskets_delete_product, null, authToken, productid);
        return new BasketData(response);
    }

    public static BasketData getBasket(String authToken) {
        JSONObject response = api.get(Endpoint.baskets, authToken);
        return new BasketData(response);
    }

    /**
     * Costs one request on every call, since nothing is cached. Callers that need several codes
     * can fetch once with getBillingSchemes and then call findBillingSchemeByCode repeatedly.
     */
    public static BillingSchemeData findBillingScheme(String authToken, String code) {
        BillingSchemeData[] schemes = getBillingSchemes(authToken);
        return findBillingSchemeByCode(schemes, code);
    }

    public static BillingSchemeData[] getBillingSchemes(String authToken) {
        JSONObject response = api.get(Endpoint.baskets_billing_schemes, authToken);
        return parseBillingSchemes(response);
    }

    /**
     * params is handed to the client untouched, after the token.
     */
    public static LoyaltySchemeData[] getLoyaltySchemes(String authToken, String params) {
        JSONObject response = api.get(Endpoint.baskets_loyalty_schemes, authToken, params);
        return parseLoyaltySchemes(response);
    }

    /**
     * reward and then membershipId go to the client, in that order, after the token.
     */
    public static LoyaltyRewardData[] getLoyaltyQualifyingRewards(String authToken, long membershipId, String reward) {
        JSONObject response = api.get(Endpoint.baskets_loyalty_qualifying, authToken, reward, membershipId);
        return parseRewards(response);
    }

    /**
     * getJSONArray throws when billingschemes is missing, unlike the fave parsers that fall back
     * to an empty array; an empty list gives an empty result.
     */
    private static BillingSchemeData[] parseBillingSchemes(JSONObject response) {
        try {
            JSONArray schemes = response.getJSONArray("billingschemes");
            BillingSchemeData[] result = new BillingSchemeData[schemes.length()];
            for (int i = 0; i < schemes.length(); i++) {
                JSONObject scheme = schemes.getJSONObject(i);
                result[i] = new BillingSchemeData(scheme);
            }
            return result;
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Same pattern, keyed on rewards; each element must be a JSON object, or getJSONObject throws
     * and sneakyThrow passes the exception on.
     */
    private static LoyaltyRewardData[] parseRewards(JSONObject response){
        try {
            JSONArray rewards = response.getJSONArray("rewards");
            LoyaltyRewardData[] result = new LoyaltyRewardData[rewards.length()];
            for (int i = 0; i < rewards.length(); i++) {
                JSONObject reward = rewards.getJSONObject(i);
                result[i] = new LoyaltyRewardData(reward);
            }
            return result;
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Same pattern again, keyed on schemes rather than billingschemes.
     */
    private static LoyaltySchemeData[] parseLoyaltySchemes(JSONObject response) {
        try {
            JSONArray schemes = response.getJSONArray("schemes");
            LoyaltySchemeData[] result = new LoyaltySchemeData[schemes.length()];
            for (int i = 0; i < schemes.length(); i++) {
                JSONObject scheme = schemes.getJSONObject(i);
                result[i] = new LoyaltySchemeData(scheme);
            }
            return result;
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    public static BasketData removeCoupon(String authToken) {
        JSONObject response = api.delete(Endpoint.baskets_remove_coupon, null, authToken);
        return new BasketData(response);
    }

    /**
     * No body is sent; membershipId goes to the client as an extra argument after the token.
     */
    public static BasketData removeLoyaltyByReference(String authToken, long membershipId) {
        JSONObject response = api.delete(Endpoint.baskets_remove_loyalty_byref, null, authToken, membershipId);
        return new BasketData(response);
    }

    /**
     * The request body is the JSON from field.toJson, serialized as is.
     */
    public static BasketData setCustomField(String authToken, CustomFieldData field) {
        JSONObject response = api.put(Endpoint.baskets_set_custom_field, field.toJson().toString(), authToken);
        return new BasketData(response);
    }

    /**
     * Delivery and dispatch addresses use the same record type and serialization and differ only
     * in the endpoint.
     */
    public static BasketData setDeliveryAddress(String authToken, DeliveryAddressRecord address) {
        JSONObject response = api.put(Endpoint.baskets_set_delivery_address, address.toJson().toString(), authToken);
        return new BasketData(response);
    }

    public static BasketData setDeliveryMode(String authToken, String mode) {
        try {
            JSONObject body = new JSONObject();
            body.put("deliverymode", mode);
            return new BasketData(api.put(Endpoint.baskets_set_delivery_mode, body.toString(), authToken));
        }
        catch (Exception exp) {
            throw sneakyThrow(exp);
        }
    }

    /**
     * Linear scan that returns the first exact, case-sensitive match of code against type. It
     * returns null when nothing matches or the array is empty, and code must be non-null because
     * equals is called on it. Example: passing giftCardType returns the first scheme whose type is
     * exactly giftcard.
     */
    public static BillingSchemeData findBillingSchemeByCode(BillingSchemeData[] billingSchemes, String code) {
        for (BillingSchemeData scheme : billingSchemes) {
            if (code.equals(scheme.type)) {
                return scheme;
            }
        }
        return null;
    }

    public static BasketData setDispatchAddress(String authToken, DeliveryAddressRecord address) {
        return new BasketData(api.put(Endpoint.baskets_set_dispatch_address, address.toJson().toString(), authToken));
    }

    /**
     * Setting and clearing share the timewanted endpoint. PUT with the time's JSON sets the time,
     * and DELETE with no body in clearTimeWanted clears it.
     */
    public static BasketData setTimeWanted(String authToken, ConnectionComponent time) {
        JSONObject response = api.put(Endpoint.baskets_set_timewanted, time.toJson().toString(), authToken);
        return new BasketData(response);
    }

    public static BasketData clearTimeWanted(String authToken) {
        JSONObject response = api.delete(Endpoint.baskets_set_timewanted, null, authToken);
        return new BasketData(response);
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exp) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original exception propagates. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler sees the catch block end.
        throw (T) exp;
    }
}
