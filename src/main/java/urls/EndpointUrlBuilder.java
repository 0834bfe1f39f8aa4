package urls;

import http.ApiService;

/**
 * Builds the full URL of a service's call from the client's environment (the base URL it was
 * initialised with) and the call's path.
 */
public interface EndpointUrlBuilder {

    String build(String environment, ApiService service, String path);

    enum Defaults implements EndpointUrlBuilder {
        /** The environment, "/" and the path. */
        STANDARD;

        @Override
        public String build(String environment, ApiService service, String path) {
            return HostUrlBuilder.Defaults.STANDARD.build(environment, service) + (path.startsWith("/") ? path.substring(1) : path);
        }
    }
}
