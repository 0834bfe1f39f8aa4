/*
 * Sends an HTTPS GET request and returns its status code and body as an HttpResponse. The
 * constructor fixes the base URL and parameters, and chained addHeader calls collect headers
 * before execute. execute merges the query into the URL, opens the connection, sends the headers
 * and reads the body, then closes the stream and the connection.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

/**
 * A GET request client
 */
public class HttpGetClient {
    private final String url;
    /**
     * The caller's map is stored, not copied, so later changes to it show up in the next execute;
     * it must not be null, since buildQuery iterates it.
     */
    private final Map<String, String> params;
    /**
     * Starts empty and is filled only by addHeader; every entry is sent on each execute.
     */
    private final Map<String, String> headers;

    public HttpGetClient(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins pairs with "&" in the map's iteration order, with no separator before the first; a
     * null value becomes empty, so {a=1, b=null} gives "a=1&b=". Keys and values are appended as
     * given.
     */
    private String buildQuery(Map<String, String> params) {
        StringBuilder result = new StringBuilder();

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> param = iterator.next();

        result.append(param.getKey())
                .append("=")
                .append(param.getValue() != null ? param.getValue() : "");

        while (iterator.hasNext()) {
            param = iterator.next();
            result.append("&")
                    .append(param.getKey())
                    .append("=")
                    .append(param.getValue() != null ? param.getValue() : "");
        }

        return result.toString();
    }

    private String appendQuery(String url, Map<String, String> params) {
        String query = buildQuery(params);
        // An empty map leaves the URL unchanged.
        if (query.isEmpty()) {
            return url;
        }

        StringBuilder urlBuilder = new StringBuilder(url);
        if (!url.contains("?")) {
            // new query
            urlBuilder.append("?").append(query);
        } else {
            if (!url.endsWith("&")) {
                urlBuilder.append("&").append(query);
            } else {
                urlBuilder.append(query);
            }
        }
        return urlBuilder.toString();
    }

    private String readStream(InputStream in) throws IOException {
        BufferedReader reader;
        StringBuilder result = new StringBuilder();

        // Decodes UTF-8 in 8192-char chunks until end of stream, so the whole body is held in
        // memory.
        reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        char[] read = new char[8 * 1024];
        for (int i; (i = reader.read(read)) != -1; ) {
            result.append(read, 0, i);
        }

        return result.toString();
    }

    public HttpResponse execute() throws IOException {
        InputStream responseStream = null;
        HttpsURLConnection connection = null;
        String responseContent = null;
        int responseCode;

        try {
            String requestUrl = appendQuery(url, params);
            Logger.getInstance().info("GET Request URL: " + requestUrl);

            URL url = new URL(requestUrl);

            // The cast needs an https URL; any other scheme throws ClassCastException here.
            connection = (HttpsURLConnection) url.openConnection();
            // Both timeouts are in milliseconds, so 10 seconds each.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry: this.headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            // Get response code, response body
            responseCode = connection.getResponseCode();

            responseStream = connection.getInputStream();
            if (responseStream != null) {
                responseContent = readStream(responseStream);
            }

        } finally {
            // Close stream
            if (responseStream != null) {
                responseStream.close();
            }

            // Close connection
            if (connection != null) {
                connection.disconnect();
            }
        }

        return new HttpResponse(responseCode, responseContent);
    }

    /**
     * Add a header
     * @param key   - key
     * @param value - value
     * @return - builder self
     */
    public HttpGetClient addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
