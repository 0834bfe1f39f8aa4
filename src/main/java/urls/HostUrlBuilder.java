package urls;

import http.ApiService;

/**
 * Builds the base URL of a service from the client's environment (the base URL it was initialised
 * with); the caller appends the service's path.
 */
public interface HostUrlBuilder {

    String build(String environment, ApiService service);

    enum Defaults implements HostUrlBuilder {
        /** The environment itself, ending in "/". */
        STANDARD;

        @Override
        public String build(String environment, ApiService service) {
            return environment.endsWith("/") ? environment : environment + "/";
        }
    }
}
