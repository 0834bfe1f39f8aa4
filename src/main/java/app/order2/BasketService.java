package app.order2;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.model.store.DeliveryAddress;
import checkout.CheckoutDeliveryMode;

import java.util.List;

/**
 * BasketService
 */

public interface BasketService extends BaseService {
    /**
     * Held on the service, not on a Basket; set and read it separately from basket calls.
     */
    void setPhoneNumber(String phone);

    String getPhoneNumber();

    /**
     * Create an empty Basket
     *
     * @param storeId - storeId
     */
    Basket createBasket(Store storeId);

    /**
     * Create transfer
     *
     * @param basket
     * @param restaurant
     */
    BasketTransfer createTransfer(Basket basket, Store restaurant);

    /**
     * Add product to basket
     *
     * @param basket
     * @param productId
     * @param quantity
     * @param modifiers
     * @param note
     * @param pricingContext
     */
    Basket addProduct(Basket basket, Product productId, int quantity, List<ProductModifierSelected> modifiers, String note, String pricingContext);

    /**
     * Update product
     *
     * @param basket
     * @param basketProduct
     * @param quantity
     * @param modifiers
     * @param note
     * @param pricingContext
     */
    Basket updateProduct(Basket basket, BasketProduct basketProduct, int quantity, List<ProductModifierSelected> modifiers, String note, String pricingContext);

    /**
     * Set product quantity
     *
     * @param basket
     * @param basketProduct
     * @param quantity
     */
    Basket setProductQuantity(Basket basket, BasketProduct basketProduct, int quantity);

    /**
     * Remove product
     *
     * @param basket
     * @param basketProduct
     */
    Basket removeProduct(Basket basket, BasketProduct basketProduct);

    /**
     * Takes the app's CheckoutDeliveryMode, not an SDK model.
     */
    Basket setDeliveryMode(Basket basket, CheckoutDeliveryMode checkoutDeliveryMode);

    /**
     * Set basket time wanted
     *
     * @param basket
     * @param timeWanted
     */
    Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted);

    /**
     * Select store for basket
     *
     * @param restaurant
     */
    Basket selectStore(Store restaurant);

    /**
     * Set dispatch address for basket
     *
     * @param basket
     * @param address
     */
    Basket setDispatchAddress(Basket basket, DeliveryAddress address);

    /**
     * Save delivery fee
     *
     * @param basket
     * @param fee
     */
    Basket setDeliveryFee(Basket basket, double fee);

    /**
     * Set tip
     *
     * @param basket
     * @param tip
     */
    Basket setTip(Basket basket, double tip);

    /**
     * Get billing schemes for basket
     *
     * @param basket
     */
    List<BillingScheme> getBillingSchemes(Basket basket);

    /**
     * Adds one custom field per call and returns a Basket.
     */
    Basket addCustomField(Basket basket, BasketCustomField field);

    /**
     * Get credit cards
     */
    List<CreditCard> getCreditCards(Basket basket);

    /**
     * Set note
     *
     * @param basket
     * @param note
     */
    Basket withNote(Basket basket, String note);

    /**
     * Removes the coupon that withNote applied.
     */
    Basket removeCoupon(Basket basket);

    /**
     * Uses the same DeliveryAddress type that setDispatchAddress takes.
     */
    Basket setDeliveryAddress(Basket basket, DeliveryAddress address);

    /**
     * Create and return basket from recent order
     *
     * @param order
     */
    Basket basketFromRecent(RecentOrder order);

    /**
     * Create basket from favorite
     *
     * @param favorite
     */
    Basket basketFromFavorite(FavoriteOrder favorite);

    /**
     * Apply reward to basket
     *
     * @param basket
     * @param reward
     */
    Basket applyReward(Basket basket, LoyaltyReward reward);

    /**
     * Remove reward from basket
     *
     * @param basket
     * @param reward
     */
    Basket removeReward(Basket basket, LoyaltyReward reward);

    /**
     * Get eligble rewards for basket
     *
     * @param basket
     */
    List<LoyaltyReward> getLoyaltyRewards(Basket basket);

    /**
     * Validate basket
     *
     * @param basket
     */
    Basket validateBasket(Basket basket);

    /**
     * Takes and returns a Basket, like validateBasket; callers should keep the returned one.
     */
    Basket refreshBasket(Basket basket);

    /**
     * Returns a Basket rather than void, so callers should go on with the result.
     */
    Basket emptyBasket(Basket basket);
}
