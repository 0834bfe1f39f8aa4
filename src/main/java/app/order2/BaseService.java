package app.order2;

/**
 * Base service
 */

public interface BaseService {
    /**
     * Reset service
     */
    void reset();
}
