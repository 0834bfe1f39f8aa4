/*
 * Declares menu lookups: a store's product categories, with a scheduling flag, and a product's
 * modifier categories.
 */
package app.order2;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.List;

/**
 * Service to handle menu-related stuff
 */
public interface MenuService extends BaseService {
    List<ProductCategory> getCategories(Store store, Boolean inScheduling);

    List<ProductModifierCategory> getModifierCategories(Product product, boolean ml);
}
