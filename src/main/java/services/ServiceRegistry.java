package services;

import java.util.ArrayList;
import java.util.Arrays;

import api.endpoints.Endpoints.Endpoint;
import http.ApiService;

/**
 * The calls api.client.ApiClient serves: every endpoint of the ordering API.
 */
public final class ServiceRegistry {

    public static final ArrayList<ApiService> SERVICES = new ArrayList<>(Arrays.asList(Endpoint.values()));

    private ServiceRegistry() {
    }
}
