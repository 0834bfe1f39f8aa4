/*
 * Configures the app's shared HTTP client. A lazily created single instance extends BaseApiClient:
 * it adds device-id, OloKey authorization and, for POST and PUT only, JSON content-type headers to
 * each request, and it builds request URLs from the environment and the service. init must run
 * before requests, because it passes the context and URL pattern to the base class and replaces
 * the static apiKey that every Authorization header reads.
 */
package api.client;

import android.content.Context;

import java.util.ArrayList;

import app.support.DeviceIdHelper;
import http.ApiService;
import http.BaseApiClient;
import okhttp3.Request;
import services.ServiceRegistry;
import urls.EndpointUrlBuilder;
import urls.HostUrlBuilder;

public class ApiClient extends BaseApiClient {
    private static ApiClient instance;

    private static String apiKey = "YOUR_API_KEY";
    private static HostUrlBuilder hostUrlBuilder = HostUrlBuilder.Defaults.STANDARD;
    private static EndpointUrlBuilder endpointUrlBuilder = EndpointUrlBuilder.Defaults.STANDARD;
    private static UrlMode urlMode = UrlMode.HOST;

    private enum UrlMode {
        HOST, ENDPOINT
    }

    private ApiClient() {}

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    @Override
    protected void addHeaders(String accounts, Request.Builder headers) {
        super.addHeaders(accounts, headers);
        headers.addHeader("X-Device-Id", DeviceIdHelper.getId(context));
        headers.addHeader("Authorization", "OloKey " + apiKey);

        // The match is case-sensitive, so only the exact strings "POST" and "PUT" get a JSON
        // Content-Type.
        if ("POST".equals(accounts) || "PUT".equals(accounts)) {
            headers.addHeader("Content-Type", "application/json");
        }
    }

    @Override
    protected String buildUrl(ApiService context, String accounts) {
        // urlMode is private and is never reassigned in this class, so the HOST branch runs: the
        // host URL for the environment and service, with the path string appended.
        switch (urlMode) {
            case HOST:
                return hostUrlBuilder.build(getEnvironment(), context) + accounts;
            case ENDPOINT:
                return endpointUrlBuilder.build(getEnvironment(), context, accounts);
            default:
                return hostUrlBuilder.build(getEnvironment(), context) + accounts;
        }
    }

    @Override
    public ArrayList<? extends ApiService> getServices() {
        return ServiceRegistry.SERVICES;
    }

    public void init(Context context, String UrlPattern, String apiKey, boolean verbose) {
        super.init(context, UrlPattern, verbose);
        // apiKey is static, so this assignment changes the key for the whole class, not just this
        // instance.
        this.apiKey = apiKey;
    }
}
