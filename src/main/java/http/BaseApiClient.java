/*
 * Sends one JSON request per send() call and returns the parsed reply. init must run first, and
 * configure may replace the client at any point. Subclasses supply the endpoints they serve, the
 * URL for each and any extra headers. A send checks the endpoint, fills its path, builds the body
 * and runs the call synchronously. Failed replies, I/O errors and unparsable JSON all become
 * DrabeLioException.
 */
package http;

import android.content.Context;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import java.io.IOException;
import java.util.ArrayList;

import network.RequestHandler;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import api.endpoints.Endpoints.Endpoint;

import timber.log.Timber;

/**
 * A JSON API client over OkHttp: init gives it the base URL, configure the app's shared
 * OkHttpClient (and interceptors such as app.common.RetryInterceptor). Subclasses add headers and
 * build each call's URL. A reply outside 2xx throws DrabeLioException with the API's message, its
 * error code ("code", else "num") and the HTTP status.
 */
public abstract class BaseApiClient implements RequestHandler {
    /**
     * The content type of every body that send creates, the empty one included.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected Context context;
    private String environment;
    private boolean verbose;
    /**
     * The client used until configure replaces it.
     */
    private OkHttpClient httpClient = new OkHttpClient();

    public void init(Context context, String environment, boolean verbose) {
        // Keeps the application context when one exists, and otherwise the given context. A null
        // context stays null.
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.environment = environment;
        this.verbose = verbose;
    }

    /** Sends through the given client, with the interceptors added to it. */
    public void configure(OkHttpClient client, Interceptor... interceptors) {
        // newBuilder keeps the given client's settings, a null client starts from defaults, and
        // null interceptors are skipped.
        OkHttpClient.Builder builder = (client == null ? new OkHttpClient() : client).newBuilder();
        for (Interceptor interceptor : interceptors) {
            if (interceptor != null) builder.addInterceptor(interceptor);
        }
        // Replaces the previous client outright, so interceptors added by an earlier configure
        // call are lost unless the given client already has them.
        httpClient = builder.build();
    }

    /** The base URL given to init. */
    public String getEnvironment() {
        return environment;
    }

    /**
     * An override that does not call super loses the Accept header.
     */
    protected void addHeaders(String method, Request.Builder headers) {
        headers.addHeader("Accept", "application/json");
    }

    protected abstract String buildUrl(ApiService service, String path);

    public abstract ArrayList<? extends ApiService> getServices();

    @Override
    public JSONObject send(String method, Endpoint endpoint, String body, Object... parms) {
        // Only init sets environment, so this checks that init ran. A null environment passed to
        // init also fails here.
        if (environment == null) throw new IllegalStateException("init was not called");
        if (!getServices().contains(endpoint)) throw new IllegalArgumentException("Not served: " + endpoint);
        // format fills the template's %s slots with parms, in order.
        String url = buildUrl(endpoint, endpoint.format(parms));
        // GET and DELETE with a null or empty body send no body. Other methods send an empty JSON
        // body instead, because OkHttp rejects POST or PUT without a body.
        RequestBody requestBody = body == null || body.isEmpty()
                ? ("GET".equals(method) || "DELETE".equals(method) ? null : RequestBody.create(new byte[0], JSON))
                : RequestBody.create(body, JSON);
        Request.Builder builder = new Request.Builder().url(url).method(method, requestBody);
        addHeaders(method, builder);
        if (verbose) Timber.d("%s %s %s", method, url, body == null ? "" : body);
        // execute blocks the calling thread, and try-with-resources closes the response.
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            if (verbose) Timber.d("%d %s", response.code(), text);
            // A blank reply becomes {}, so for example a 204 returns an empty object.
            JSONObject json = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            if (!response.isSuccessful()) {
                // The message comes from the body's "message", or else from the HTTP reason
                // phrase. For example, a 422 with {"num":5} throws with code 5 and status 422.
                String message = json.optString("message", response.message());
                int code = json.optInt("code", json.optInt("num", 0));
                throw new DrabeLioException(message, code, response.code());
            }
            return json;
        } catch (IOException | JSONException e) {
            throw new DrabeLioException(method + " " + url + ": " + e.getMessage(), 0, 0);
        }
    }
}
