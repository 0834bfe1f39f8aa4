package app.core;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import logging.Logger;
import app.order2.BasketService;

/**
 * Holds the user's current basket and sends every change of it through the BasketService
 * registered at start (the "olo" one). Each change replaces the held basket with the one the
 * service returns and publishes it on basketObservable(); clearing publishes null. Created once by
 * register; getInstance returns null before that, like the other caches in this package.
 */
public class BasketManager {

    private static BasketManager instance;
    private final BasketService service;
    private final BehaviorSubject<Basket> basketSubject = BehaviorSubject.create((Basket) null);
    private volatile Basket basket;

    private BasketManager(BasketService basketService) {
        this.service = basketService;
    }

    public static void register(BasketService basketService) {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }
        instance = new BasketManager(basketService);
    }

    public static BasketManager getInstance() {
        return instance;
    }

    /**
     * The current basket, or null when no order has been started.
     */
    public Basket getBasket() {
        return basket;
    }

    /**
     * Starts with a new basket (built by the service for a store, a recent or a favourite order),
     * or drops the current one with null.
     */
    public void setBasket(Basket basket) {
        publish(basket);
    }

    /**
     * Replaces the held basket with a newer copy of it, e.g. after a hand-off change or a transfer.
     */
    public void updateBasket(Basket basket) {
        publish(basket);
    }

    /**
     * Emits the current basket at once, then each change; null when it is cleared.
     */
    public Observable<Basket> basketObservable() {
        return basketSubject;
    }

    /**
     * Drops the basket (observers get null) and resets the service.
     */
    public void clear() {
        publish(null);
        service.reset();
    }

    public Basket addProduct(Product product, int quantity, List<ProductModifierSelected> modifiers, String specialInstructions) {
        return publish(service.addProduct(requireBasket(), product, quantity, modifiers, specialInstructions, null));
    }

    public Basket updateQuantity(BasketProduct basketProduct, int quantity) {
        return publish(service.setProductQuantity(requireBasket(), basketProduct, quantity));
    }

    /**
     * One request per product; the basket is published after each of them.
     */
    public Basket removeProducts(List<BasketProduct> basketProducts) {
        Basket result = requireBasket();
        for (BasketProduct basketProduct : basketProducts) {
            result = publish(service.removeProduct(result, basketProduct));
        }
        return result;
    }

    public Basket updateCustomField(BasketCustomField field) {
        return publish(service.addCustomField(requireBasket(), field));
    }

    /**
     * A null time means as soon as possible.
     */
    public Basket setTimeWanted(BasketTimeWanted timeWanted) {
        if (timeWanted == null) {
            return setAsap();
        }
        return publish(service.setTimeWanted(requireBasket(), timeWanted));
    }

    /**
     * The service's emptyBasket clears the basket's wanted time on the server, which makes it an
     * ASAP order.
     */
    public Basket setAsap() {
        return publish(service.emptyBasket(requireBasket()));
    }

    /**
     * The tip is the given percentage of the subtotal.
     */
    public Basket setTipPercentage(double percentage) {
        Basket current = requireBasket();
        Basket result = service.setTip(current, current.calculateTip(percentage));
        result.tipPercentage = percentage;
        return publish(result);
    }

    public Basket setTipAmount(double amount) {
        Basket result = service.setTip(requireBasket(), amount);
        result.tipPercentage = 0.0;
        return publish(result);
    }

    /**
     * The service's withNote sends the text as the basket's coupon code.
     */
    public Basket applyCoupon(String couponCode) {
        return publish(service.withNote(requireBasket(), couponCode));
    }

    public Basket removeCoupon() {
        return publish(service.removeCoupon(requireBasket()));
    }

    public Basket applyReward(LoyaltyReward reward) {
        return publish(service.applyReward(requireBasket(), reward));
    }

    public Basket removeReward(LoyaltyReward reward) {
        return publish(service.removeReward(requireBasket(), reward));
    }

    /**
     * Validates on the server; the returned basket carries lastValidationResult.
     */
    public Basket validateBasket() {
        return publish(service.validateBasket(requireBasket()));
    }

    /**
     * The signed-in user's rewards that can be applied to this basket.
     */
    public List<LoyaltyReward> getApplicableRewards() {
        return service.getLoyaltyRewards(requireBasket());
    }

    public List<CreditCard> creditCards() {
        return service.getCreditCards(requireBasket());
    }

    public List<BillingScheme> getAvailableBillingSchemes() {
        return service.getBillingSchemes(requireBasket());
    }

    private Basket requireBasket() {
        Basket current = basket;
        if (current == null) {
            throw new IllegalStateException("No basket");
        }
        return current;
    }

    private Basket publish(Basket newBasket) {
        basket = newBasket;
        basketSubject.onNext(newBasket);
        return newBasket;
    }
}
