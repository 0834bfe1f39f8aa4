package http;

/**
 * One call of an API served under a client's base URL: its path template and how the parameters
 * fill it. The ordering API's calls are the api.endpoints.Endpoints.Endpoint constants.
 */
public interface ApiService {

    /** The path template, with one %s per parameter. */
    String template();

    /** The path relative to the base URL, filled with the parameters. */
    String format(Object... parms);
}
