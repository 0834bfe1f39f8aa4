package app.order2;

/**
 * ServiceExtension
 */

public interface ServiceExtension extends BaseService {

}
