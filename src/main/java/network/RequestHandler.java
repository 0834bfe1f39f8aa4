package network;

import org.json.JSONObject;

import api.endpoints.Endpoints.Endpoint;

/**
 * Sends one request of the ordering API and returns its JSON reply. api.olo.ApiClient hands every
 * call to the handler installed with ApiClient.setRequestHandler.
 */
public interface RequestHandler {

    /**
     * @param method "GET", "POST", "PUT" or "DELETE"
     * @param endpoint the path template
     * @param body the JSON body, or null for none
     * @param parms the path and query parameters, in the order of the template's %s
     * @return the reply's JSON object; an empty object for an empty reply
     */
    JSONObject send(String method, Endpoint endpoint, String body, Object... parms);
}
