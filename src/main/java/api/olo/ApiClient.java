/*
 * Funnels every HTTP call through one shared, lazily created instance: the DELETE, GET, POST and
 * PUT helpers each pass their method name to request, which hands the call to the RequestHandler
 * installed through setRequestHandler. That handler has to be set before the first request, since
 * request calls it directly and a missing handler ends in a NullPointerException.
 */
package api.olo;

import com.google.gson.Gson;

import api.endpoints.Endpoints.Endpoint;

import network.RequestHandler;

import org.json.JSONObject;

public class ApiClient {

    public static Gson gson = new Gson();

    // singleton
    private static ApiClient instance;

    // properties
    private RequestHandler requestHandler = null;

    public static void setRequestHandler(RequestHandler handler) {
        // Goes through getInstance, so setting the handler first also creates the shared instance.
        getInstance().requestHandler = handler;
    }

    public static ApiClient getInstance() {
        if (ApiClient.instance == null)
            ApiClient.instance = new ApiClient();
        return ApiClient.instance;
    }

    protected ApiClient() {
    }

    public JSONObject delete(Endpoint endpoint, String authToken, Object... parms) {
        return request("DELETE", endpoint, authToken, parms);
    }

    public JSONObject get(Endpoint endpoint, Object... parms) {
        // GET takes no auth token and always sends null in its place.
        return request("GET", endpoint, null, parms);
    }

    public JSONObject post(Endpoint endpoint, String authToken, Object... parms) {
        return request("POST", endpoint, authToken, parms);
    }

    public JSONObject put(Endpoint endpoint, String authToken, Object... parms) {
        return request("PUT", endpoint, authToken, parms);
    }

    /**
     * Values in parms are forwarded unchanged; what they mean is left to the handler and the
     * endpoint.
     */
    public JSONObject request(String method, Endpoint endpoint, String authToken, Object... parms) {
        return requestHandler.send(method, endpoint, authToken, parms);
    }

}
