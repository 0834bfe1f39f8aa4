package app.order2;

/**
 * ServiceMarker
 */

public interface ServiceMarker extends BaseService {
}
