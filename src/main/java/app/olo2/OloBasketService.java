/*
 * Carries out basket operations for one ordering provider. Each call becomes a BasketApi request
 * keyed by basket.basketId, and the response is combined with the caller's basket through
 * updateBasket. Tokens come from AuthManager under getProvider(). Baskets built from a store, a
 * favorite or a recent order first get store disclaimers from StoreCache, and the latter two also
 * warm MenuCache. Loyalty calls first find the scheme whose name contains programName, and
 * modifier trees are flattened into ChoiceSelection arrays for product requests. Checked
 * exceptions are raised through sneakyThrow.
 */
package app.olo2;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Exception.StoreNotAvailableException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import api.olo.BasketApi;

import util.collections.CollectionUtils;

import app.core.AuthManager;
import app.core.MenuCache;
import app.core.StoreCache;

import app.model.store.DeliveryAddress;

import app.order.model.BasketData;
import app.order.model.BasketTotals;
import app.order.model.BasketTransferData;
import app.order.model.BillingAccountData;
import app.order.model.BillingSchemeData;
import app.order.model.ChoiceSelection;
import app.order.model.CustomFieldData;
import app.order.model.DeliveryAddressRecord;
import app.order.model.DrawableResources;
import app.order.model.ConnectionComponent;
import app.order.model.CheckoutGuestListener;
import app.order.model.LoyaltyMembershipData;
import app.order.model.LoyaltyRewardData;
import app.order.model.LoyaltySchemeData;
import app.order.model.VehicleInfo2;

import app.order2.BasketService;

import modes.CacheMode;
import checkout.CheckoutDeliveryMode;

import rx.Observable;
import rx.functions.Func1;

public class OloBasketService implements BasketService {
    /**
     * Substring matched against loyalty scheme names in findLoyaltyScheme; it is set only by a
     * constructor.
     */
    private String programName;
    /**
     * Kept only in memory; reset sets it back to null.
     */
    private String phoneNumber;

    /**
     * With "Rewards" as the program name, findLoyaltyScheme accepts any scheme whose name contains
     * that word.
     */
    public OloBasketService() {
        this("Rewards");
    }

    public OloBasketService(String programName) {
        this.programName = programName;
    }

    /**
     * Key passed to AuthManager for every token lookup in this class.
     */
    public String getProvider() {
        return "olo";
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String value) {
        phoneNumber = value;
    }

    /**
     * Builds the basket with a null token, while selectStore passes the current token for this
     * provider.
     */
    @Override
    public Basket createBasket(Store store) {
        return buildBasketForStore(store, null);
    }

    @Override
    public Basket selectStore(Store store) {
        return buildBasketForStore(store, AuthManager.getInstance().getAuthToken(getProvider()));
    }

    @Override
    public void reset() {
        phoneNumber = null;
    }

    /**
     * Finds the membership of the scheme matching programName, then maps each qualifying reward
     * record to a LoyaltyReward. It throws when the scheme has no membership, and
     * findLoyaltyScheme throws earlier when no scheme matches.
     */
    @Override
    public List<LoyaltyReward> getLoyaltyRewards(Basket basket) {
        String token = AuthManager.getInstance().getAuthToken(getProvider());
        LoyaltyMembershipData membership = findLoyaltyScheme(basket.basketId, token).membership;
        if (membership == null) {
            throw sneakyThrow(new DrabeLioException("Invalid loyalty scheme membership"));
        }

        // toList emits exactly one list, which is empty when the API returns no rewards, and
        // toBlocking waits for it on the calling thread.
        return Observable.from(BasketApi.getLoyaltyQualifyingRewards(basket.basketId, membership.id, token)).map(new Func1<LoyaltyRewardData, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(LoyaltyRewardData record) {
                return record.toLoyaltyReward();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList());
    }

    /**
     * Sends a remove request for each reward in basket.appliedRewards, then adds the chosen reward
     * by its reference under the membership of the matching scheme. The result comes from the add
     * response.
     */
    @Override
    public Basket applyReward(Basket basket, LoyaltyReward reward) {
        String token = AuthManager.getInstance().getAuthToken(getProvider());
        LoyaltyMembershipData membership = findLoyaltyScheme(basket.basketId, token).membership;
        List<LoyaltyReward> rewards = basket.appliedRewards;
        if (rewards != null) {
            for (LoyaltyReward r : rewards) {
                removeReward(basket, r);
            }
        }

        String refId = reward.getReference();
        // This check runs after the earlier rewards were already removed, so a reward without a
        // reference leaves the basket with none applied.
        if (refId == null) {
            throw sneakyThrow(new DrabeLioException("Loyalty reward is missing reference ID"));
        } else {
            return BasketApi.addLoyaltyByReference(basket.basketId, membership.id, reward.getReference()).updateBasket(basket);
        }
    }

    /**
     * Sends the clear-time-wanted request for this basket and returns the combined result.
     */
    @Override
    public Basket emptyBasket(Basket basket) {
        return BasketApi.clearTimeWanted(basket.basketId).updateBasket(basket);
    }

    /**
     * Converts the accounts of the basket's credit-card billing scheme to CreditCard models; no
     * accounts give an empty list.
     */
    @Override
    public List<CreditCard> getCreditCards(Basket basket) {
        return Observable.from(BasketApi.findBillingScheme(basket.basketId, BasketApi.creditCardType).accounts).map(new Func1<BillingAccountData, CreditCard>() {
            @Override
            public CreditCard call(BillingAccountData data) {
                return data.toCreditCard();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList());
    }

    /**
     * Fetches the basket again by id and combines it with the given basket through updateBasket.
     */
    @Override
    public Basket refreshBasket(Basket basket) {
        return BasketApi.getBasket(basket.basketId).updateBasket(basket);
    }

    /**
     * Dispatch and delivery addresses go to separate endpoints but share the same
     * DeliveryAddressRecord conversion.
     */
    @Override
    public Basket setDispatchAddress(Basket basket, DeliveryAddress address) {
        return BasketApi.setDispatchAddress(basket.basketId, new DeliveryAddressRecord(address)).updateBasket(basket);
    }

    @Override
    public Basket setDeliveryAddress(Basket basket, DeliveryAddress address) {
        return BasketApi.setDeliveryAddress(basket.basketId, new DeliveryAddressRecord(address)).updateBasket(basket);
    }

    @Override
    public Basket setDeliveryMode(Basket basket, CheckoutDeliveryMode mode) {
        return BasketApi.setDeliveryMode(basket.basketId, mode.val).updateBasket(basket);
    }

    /**
     * Copies every property of the custom field into the request. A null response is raised as an
     * exception carrying code 126.
     */
    @Override
    public Basket addCustomField(Basket basket, BasketCustomField customField) {
        CustomFieldData scope = new CustomFieldData(customField.getId(), customField.isRequired(), customField.getLabel(), customField.getScope(), customField.getValidationRegex(), customField.getValue());
        BasketData result = BasketApi.setCustomField(basket.basketId, scope);
        if (result == null) {
            throw sneakyThrow(new OloException("No custom fields to set", 126));
        } else {
            return result.updateBasket(basket);
        }
    }

    /**
     * Both basketFromFavorite and basketFromRecent pass Boolean.FALSE as
     * ignoreUnavailableProducts.
     */
    @Override
    public Basket basketFromFavorite(FavoriteOrder favorite) {
        return buildFavoriteBasket(favorite, Boolean.FALSE);
    }

    @Override
    public Basket withNote(Basket basket, String note) {
        return BasketApi.applyCoupon(basket.basketId, note).updateBasket(basket);
    }

    @Override
    public Basket removeCoupon(Basket basket) {
        return BasketApi.removeCoupon(basket.basketId).updateBasket(basket);
    }

    /**
     * Flattens the chosen modifiers, nested child selections included, into one array and sends a
     * single-item add request.
     */
    @Override
    public Basket addProduct(Basket basket, Product product, int quantity, List<ProductModifierSelected> modifiers, String specialInstructions, String recipientName) {
        ChoiceSelection[] selectedChoices = buildModifierArray(modifiers);
        DrawableResources request = new DrawableResources(product.getProductId(), quantity, null, specialInstructions, recipientName, selectedChoices);
        // customData is not a constructor argument, so it is copied after the request is built.
        request.customData = product.customData;
        return BasketApi.addProducts(basket.basketId, new DrawableResources[]{request}).updateBasket(basket);
    }

    @Override
    public Basket basketFromRecent(RecentOrder recentOrder) {
        return buildRecentBasket(recentOrder, Boolean.FALSE);
    }

    /**
     * Fetches the target store's disclaimers before the transfer call and applies them after it.
     * It then sets basket.store to the new store in place, so the caller's basket object refers to
     * the new store even before the transfer result is used.
     */
    @Override
    public BasketTransfer createTransfer(Basket basket, Store store) {
        List<Disclaimer> incomingDisclaimers = StoreCache.getInstance().getDisclaimers(store, CacheMode.OriginalData);
        BasketTransferData data = BasketApi.transferBasket(basket.basketId, store.getStoreOrderId());
        store.applyDisclaimers(incomingDisclaimers);
        basket.store = store;
        return data.toBasketTransfer(basket);
    }

    /**
     * Maps every billing scheme record to a BillingScheme; an empty response gives an empty list.
     */
    @Override
    public List<BillingScheme> getBillingSchemes(Basket basket) {
        return Observable.from(BasketApi.getBillingSchemes(basket.basketId)).map(new Func1<BillingSchemeData, BillingScheme>() {
            @Override
            public BillingScheme call(BillingSchemeData data) {
                return data.toBillingScheme();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList());
    }

    /**
     * Makes two requests: validation first, then a fresh fetch of the basket. The ready time from
     * the validation totals is attached as lastValidationResult on the fetched basket.
     */
    @Override
    public Basket validateBasket(Basket basket) {
        BasketTotals validate = BasketApi.validateBasket(basket.basketId);
        Basket basketClone = BasketApi.getBasket(basket.basketId).updateBasket(basket);
        basketClone.lastValidationResult = new BasketValidationResult(validate.readyTime);
        return basketClone;
    }

    @Override
    public Basket removeProduct(Basket basket, BasketProduct product) {
        return BasketApi.deleteProduct(basket.basketId, product.basketProductId).updateBasket(basket);
    }

    @Override
    public Basket setTip(Basket basket, double tip) {
        return BasketApi.setTip(basket.basketId, tip).updateBasket(basket);
    }

    /**
     * The reward id is parsed as a long, so a non-numeric id throws NumberFormatException before
     * any request is sent.
     */
    @Override
    public Basket removeReward(Basket basket, LoyaltyReward reward) {
        return BasketApi.removeLoyaltyByReference(basket.basketId, Long.parseLong(reward.getRewardId())).updateBasket(basket);
    }

    /**
     * Stores fee through basket.setTip and then sends basket.tip through setTip, so the amount
     * travels as the tip. buildRecentBasket calls it with 0.0.
     */
    @Override
    public Basket setDeliveryFee(Basket basket, double fee) {
        basket.setTip(fee);
        return setTip(basket, basket.tip);
    }

    /**
     * Rebuilds the request from the line's own instructions, recipient, choices and customData, so
     * only the quantity differs from what the basket holds.
     */
    @Override
    public Basket setProductQuantity(Basket basket, BasketProduct product, int quantity) {
        DrawableResources request = new DrawableResources(product.basketProductId, quantity, null, product.specialInstructions, product.recipientName, toChoiceSelections(product.choices));
        request.customData = product.customData;
        return BasketApi.updateProducts(basket.basketId, new DrawableResources[]{request}).updateBasket(basket);
    }

    /**
     * Copies the manual-fire flag and the year, month, day, hour and minute into the scheduling
     * request.
     */
    @Override
    public Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) {
        ConnectionComponent scheduling = new ConnectionComponent(timeWanted.isManualFire, timeWanted.year, timeWanted.month, timeWanted.day, timeWanted.hour, timeWanted.minute);
        return BasketApi.setTimeWanted(basket.basketId, scheduling).updateBasket(basket);
    }

    /**
     * Unlike setProductQuantity, this replaces instructions, recipient and modifiers with the new
     * values while keeping the line's customData.
     */
    @Override
    public Basket updateProduct(Basket basket, BasketProduct product, int quantity, List<ProductModifierSelected> modifiers, String specialInstructions, String recipientName) {
        ChoiceSelection[] selectedChoices = buildModifierArray(modifiers);
        DrawableResources request = new DrawableResources(product.basketProductId, quantity, null, specialInstructions, recipientName, selectedChoices);
        request.customData = product.customData;
        return BasketApi.updateProducts(basket.basketId, new DrawableResources[]{request}).updateBasket(basket);
    }

    /**
     * Applies disclaimers fetched in OriginalData mode before creating the basket, which has no
     * favorite attached. token is null when called from createBasket.
     */
    private Basket buildBasketForStore(Store store, String token) {
        store.applyDisclaimers(StoreCache.getInstance().getDisclaimers(store, CacheMode.OriginalData));
        return BasketApi.createBasket(store.getStoreOrderId(), token).toBasket(store, (FavoriteOrder) null);
    }

    /**
     * Resolves the favorite's store and stops with an exception when the store is missing or
     * unavailable. It applies disclaimers and calls getProductCategories before creating the
     * basket from the favorite id. The categories are not kept, so that call matters only for what
     * it does inside MenuCache.
     */
    private Basket buildFavoriteBasket(FavoriteOrder favoriteOrder, Boolean ignoreUnavailableProducts) {
        Store store = StoreCache.getInstance().getStoreForFavorite(favoriteOrder, CacheMode.OriginalData);
        validateStore(store);
        store.applyDisclaimers(StoreCache.getInstance().getDisclaimers(store, CacheMode.OriginalData));
        MenuCache.getInstance().getProductCategories(store);
        CheckoutGuestListener req = new CheckoutGuestListener();
        req.faveId = favoriteOrder.favoriteOrderId;
        return BasketApi.createBasketFromFave(req, AuthManager.getInstance().getAuthToken(getProvider()), ignoreUnavailableProducts).toBasket(store, favoriteOrder);
    }

    /**
     * Follows the same steps as buildFavoriteBasket, but reads the store in CachedData mode and
     * creates the basket from the order id.
     */
    private Basket buildRecentBasket(RecentOrder recentOrder, Boolean ignoreUnavailableProducts) {
        Store store = StoreCache.getInstance().getStoreForRecent(recentOrder, CacheMode.CachedData);
        validateStore(store);
        store.applyDisclaimers(StoreCache.getInstance().getDisclaimers(store, CacheMode.OriginalData));
        MenuCache.getInstance().getProductCategories(store);
        VehicleInfo2 vehicleInfo = new VehicleInfo2();
        vehicleInfo.orderId = recentOrder.orderId;

        Basket basket = BasketApi.createBasketFromOrderIgnoringUnavailable(vehicleInfo, AuthManager.getInstance().getAuthToken(getProvider()), ignoreUnavailableProducts).toBasket(store, (FavoriteOrder) null);
        // A carried-over tip is cleared with an extra request. For example, allowsTip true and tip
        // 2.5 lead to setDeliveryFee(basket, 0.0), which sends a tip of 0.0.
        if (basket.allowsTip && basket.tip > 0.0D) {
            basket = setDeliveryFee(basket, 0.0D);
        }
        return basket;
    }

    /**
     * Keys each selection by id in a HashMap, so when a child and a top-level modifier share an id
     * they collapse into one entry and the later put wins. For modifier 5 with selected child 7,
     * the entries are 7 and 5. The array follows HashMap iteration order, and an empty list gives
     * an empty array.
     */
    private ChoiceSelection[] buildModifierArray(List<ProductModifierSelected> modifiers) {
        Map<Long, ChoiceSelection> modifierMap = new HashMap<>();
        for (ProductModifierSelected modifier : modifiers) {
            if (modifier.productModifier.hasChildren()) {
                modifierMap.putAll(CollectionUtils.toMapFromPairs(flattenModifiers(modifier.productModifier.modifierCategories), choice -> toModifierPair(choice)));
            }

            // This put comes after the children, so the top-level modifier's own quantity wins
            // when a descendant has the same id.
            modifierMap.put(modifier.productModifier.modifierId, new ChoiceSelection(modifier.productModifier.modifierId, modifier.quantity, null));
        }

        return modifierMap.values().toArray(new ChoiceSelection[modifierMap.size()]);
    }

    /**
     * Keys a selection by its choiceId for the map in buildModifierArray.
     */
    private static Pair<Long, ChoiceSelection> toModifierPair(ChoiceSelection choiceSelection) {
        return new Pair<Long, ChoiceSelection>(choiceSelection.choiceId, choiceSelection);
    }

    /** A basket line's choices as the request sends them again, by option id. */
    private static ChoiceSelection[] toChoiceSelections(List<OrderChoice> choices) {
        ChoiceSelection[] result = new ChoiceSelection[choices.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new ChoiceSelection(choices.get(i).optionId, choices.get(i).quantity, null);
        }
        return result;
    }

    /**
     * Walks the category tree depth first and adds each selected modifier's descendants before the
     * modifier itself, giving post-order. Only modifiers returned by getSelectedModifiers are
     * included.
     */
    private List<ChoiceSelection> flattenModifiers(List<ProductModifierCategory> categories) {
        List<ChoiceSelection> result = new ArrayList();

        for (ProductModifierCategory category : categories) {
            for (ProductModifierSelected modifier : category.getSelectedModifiers()) {
                if (modifier.productModifier.hasChildren()) {
                    result.addAll(flattenModifiers(modifier.productModifier.modifierCategories));
                }

                ChoiceSelection choice = new ChoiceSelection(modifier.productModifier.modifierId, modifier.quantity, null);
                result.add(choice);
            }
        }

        return result;
    }

    /**
     * Returns the first scheme, in API order, whose name contains programName; a partial match is
     * enough. It throws when no scheme matches, and a null scheme name makes contains throw.
     */
    private LoyaltySchemeData findLoyaltyScheme(String basketId, String token) {
        Observable<LoyaltySchemeData> observe = Observable.from(BasketApi.getLoyaltySchemes(basketId, token));
        Func1<LoyaltySchemeData, Boolean> filterFunc = new Func1<LoyaltySchemeData, Boolean>() {
            @Override
            public Boolean call(LoyaltySchemeData scheme) {
                return scheme.name.contains(programName);
            }
        };

        LoyaltySchemeData membership = observe.filter(filterFunc).toBlocking().firstOrDefault((LoyaltySchemeData) null);
        if (membership == null) {
            throw sneakyThrow(new DrabeLioException("No loyalty scheme found"));
        } else {
            return membership;
        }
    }

    /**
     * A null store and an unavailable store raise different exceptions, so callers can tell the
     * two cases apart.
     */
    private void validateStore(Store store) {
        if (store == null) {
            throw sneakyThrow(new DrabeLioException("Store not found."));
        } else if (!store.isAvailable()) {
            throw sneakyThrow(new StoreNotAvailableException(store));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked type, so the compiler accepts checked
        // exceptions. Callers write throw sneakyThrow(...) so flow analysis sees the branch end,
        // even though this method never returns normally.
        throw (T) thrown;
    }
}
