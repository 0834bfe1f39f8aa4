package app.order2;

import com.seltatix.DrabeLioCoreSDK.Models.Customer;

import modes.CacheMode;

/**
 * CustomerService
 */

public interface CustomerService extends BaseService{
    /**
     * Get customer
     *
     * @param cacheMode
     */
    Customer getCustomer(CacheMode cacheMode);
}
