/*
 * Turns one basket reply from the ordering API into plain public fields, then copies those fields
 * into the SDK's Basket model. The constructor does all parsing up front. It reads the scalar
 * totals and times first, then the products (each with its nested option choices), applied
 * rewards, custom fields and fees. Each of those arrays is read through array(), so a missing key
 * yields an empty array rather than null. toBasket builds a fresh Basket for a store and favourite
 * and hands it to updateBasket, which overwrites everything the reply carries but leaves the store
 * and favourite alone, so one reply can also refresh an existing basket in place.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import checkout.CheckoutDeliveryMode;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A basket as the ordering API sends it. "id" is required; amounts default to 0 and lists to
 * empty. Times are "yyyyMMdd HH:mm" in the store's local time; a null timewanted means ASAP.
 */
public class BasketData {

    public String basketId;
    public long vendorId;
    public String deliveryMode;
    /**
     * Null when the reply's timewanted is missing or JSON null; updateBasket reads that null as an
     * ASAP order.
     */
    public String timeWanted;
    public String earliestReadyTime;
    public double leadTimeEstimateMinutes;
    public double subtotal;
    public double salesTax;
    public double tip;
    public double discount;
    public double couponDiscount;
    public Basket.Coupon coupon;
    /**
     * Copied into Basket.deliveryFee by updateBasket.
     */
    public double customerHandoffCharge;
    public double total;
    public boolean allowsTip;
    public DeliveryAddressRecord deliveryAddress;
    /**
     * Never null after construction; it is empty when the reply has no products array, and the
     * same holds for the three arrays below.
     */
    public Product[] products;
    public AppliedReward[] appliedRewards;
    public CustomFieldData[] customFields;
    public Fee[] fees;

    /** One line of the basket. */
    public static class Product {
        public long basketProductId;
        public long productId;
        public String name;
        public int quantity;
        public double baseCost;
        public double totalCost;
        public String specialInstructions;
        public String recipient;
        public String customData;
        /** The options chosen for this line, with their option ids. */
        public OrderChoiceData[] choices = new OrderChoiceData[0];
    }

    /** A loyalty reward applied to the basket. */
    public static class AppliedReward {
        public long membershipId;
        public String rewardId;
        public String reference;
        public String description;
        public double amount;
    }

    /** A fee on the basket. */
    public static class Fee {
        public String description;
        public String category;
        public double amount;
    }

    @SneakyThrows
    public BasketData(JSONObject data) {
        basketId = data.getString("id");
        vendorId = data.optLong("vendorid");
        // A reply with no deliverymode is treated as pickup; the string only becomes a
        // CheckoutDeliveryMode in updateBasket.
        deliveryMode = data.optString("deliverymode", "pickup");
        // isNull is true for both a missing key and an explicit JSON null, so either one leaves
        // timeWanted null and only a real value reaches getString.
        timeWanted = data.isNull("timewanted") ? null : data.getString("timewanted");
        earliestReadyTime = data.isNull("earliestreadytime") ? null : data.getString("earliestreadytime");
        leadTimeEstimateMinutes = data.optDouble("leadtimeestimateminutes", 0);
        subtotal = data.optDouble("subtotal", 0);
        salesTax = data.optDouble("salestax", 0);
        tip = data.optDouble("tip", 0);
        discount = data.optDouble("discount", 0);
        couponDiscount = data.optDouble("coupondiscount", 0);
        // The coupon is built only when the reply has a coupon object; otherwise it stays null,
        // and updateBasket then copies that null over any earlier coupon.
        JSONObject couponData = data.optJSONObject("coupon");
        if (couponData != null) {
            coupon = new Basket.Coupon();
            coupon.couponCode = couponData.optString("couponcode");
            coupon.description = couponData.optString("description");
        }
        customerHandoffCharge = data.optDouble("customerhandoffcharge", 0);
        total = data.optDouble("total", 0);
        allowsTip = data.optBoolean("allowstip");
        JSONObject address = data.optJSONObject("deliveryaddress");
        deliveryAddress = address == null ? null : new DeliveryAddressRecord(address);

        // array() returns an empty JSONArray for a missing products key, so products gets length 0
        // and the loop body never runs.
        JSONArray list = array(data, "products");
        products = new Product[list.length()];
        for (int i = 0; i < products.length; i++) {
            JSONObject p = list.getJSONObject(i);
            Product product = products[i] = new Product();
            // A product without an id throws here, while its other fields fall back to 0, 1 or
            // empty strings.
            product.basketProductId = p.getLong("id");
            product.productId = p.optLong("productid");
            product.name = p.optString("name");
            // A line with no quantity counts as one item, not zero.
            product.quantity = p.optInt("quantity", 1);
            product.baseCost = p.optDouble("basecost", 0);
            product.totalCost = p.optDouble("totalcost", 0);
            product.specialInstructions = p.optString("specialinstructions");
            product.recipient = p.optString("recipient");
            product.customData = p.optString("customdata");
            // Choices are parsed per product into OrderChoiceData, which updateBasket later
            // converts one by one with toOrderChoice.
            JSONArray choices = array(p, "choices");
            product.choices = new OrderChoiceData[choices.length()];
            for (int j = 0; j < choices.length(); j++) {
                product.choices[j] = new OrderChoiceData(choices.getJSONObject(j));
            }
        }

        list = array(data, "appliedrewards");
        appliedRewards = new AppliedReward[list.length()];
        for (int i = 0; i < appliedRewards.length; i++) {
            JSONObject r = list.getJSONObject(i);
            AppliedReward reward = appliedRewards[i] = new AppliedReward();
            reward.membershipId = r.optLong("membershipid");
            // A missing or JSON-null rewardid stays null instead of becoming an empty string.
            reward.rewardId = r.isNull("rewardid") ? null : r.optString("rewardid");
            reward.reference = r.optString("reference");
            reward.description = r.optString("description");
            reward.amount = r.optDouble("amount", 0);
        }

        list = array(data, "customfields");
        customFields = new CustomFieldData[list.length()];
        for (int i = 0; i < customFields.length; i++) {
            customFields[i] = new CustomFieldData(list.getJSONObject(i));
        }

        list = array(data, "fees");
        fees = new Fee[list.length()];
        for (int i = 0; i < fees.length; i++) {
            JSONObject f = list.getJSONObject(i);
            Fee fee = fees[i] = new Fee();
            fee.description = f.optString("description");
            // The fallback is evaluated first: when "category" is absent the fee takes its "type"
            // text, and when both are absent the category is empty.
            fee.category = f.optString("category", f.optString("type"));
            fee.amount = f.optDouble("amount", 0);
        }
    }

    /**
     * Shared by all four array sections of the constructor, so each can loop over list.length()
     * without a null check.
     */
    private static JSONArray array(JSONObject data, String key) {
        JSONArray list = data.optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    public String getBasketId() {
        return basketId;
    }

    /** A new basket at the store, linked to the favourite it came from (or null). */
    public Basket toBasket(Store store, FavoriteOrder favoriteOrder) {
        // The new basket gets only its store and favourite here; every other field comes from
        // updateBasket.
        Basket basket = new Basket();
        basket.store = store;
        basket.favoriteOrder = favoriteOrder;
        return updateBasket(basket);
    }

    /** A new basket with the store and favourite of the given one. */
    public Basket toBasket(Basket previous) {
        // Leaves previous untouched and returns a separate Basket that keeps previous's store and
        // favourite.
        return toBasket(previous.store, previous.favoriteOrder);
    }

    /** Copies this reply into the given basket (its store and favourite stay) and returns it. */
    public Basket updateBasket(Basket basket) {
        basket.basketId = basketId;
        basket.deliveryMode = CheckoutDeliveryMode.fromString(deliveryMode);
        basket.timeWanted = timeWanted;
        // ASAP is derived, not read: only a null timeWanted marks the order as ASAP, and any
        // wanted time makes isAsapOrder false.
        basket.isAsapOrder = timeWanted == null;
        basket.earliestReadyTime = earliestReadyTime;
        basket.leadEstimateTimeInMins = leadTimeEstimateMinutes;
        basket.subtotal = subtotal;
        basket.salesTax = salesTax;
        basket.tip = tip;
        basket.discount = discount;
        basket.couponDiscount = couponDiscount;
        basket.coupon = coupon;
        basket.deliveryFee = customerHandoffCharge;
        basket.total = total;
        basket.allowsTip = allowsTip;
        basket.deliveryAddress = deliveryAddress;

        // Each call builds new lists and assigns them, so calling updateBasket again on the same
        // basket replaces its lines, rewards, fields and fees instead of appending to them.
        List<BasketProduct> lines = new ArrayList<>();
        for (Product p : products) {
            BasketProduct line = new BasketProduct();
            line.basketProductId = p.basketProductId;
            line.productId = p.productId;
            line.name = p.name;
            line.quantity = p.quantity;
            line.baseCost = p.baseCost;
            line.totalCost = p.totalCost;
            line.specialInstructions = p.specialInstructions;
            line.recipientName = p.recipient;
            line.customData = p.customData;
            for (OrderChoiceData choice : p.choices) {
                line.choices.add(choice.toOrderChoice());
            }
            lines.add(line);
        }
        basket.products = lines;

        List<LoyaltyReward> rewards = new ArrayList<>();
        for (AppliedReward r : appliedRewards) {
            LoyaltyReward reward = new LoyaltyReward();
            reward.setRewardId(r.rewardId);
            reward.setReference(r.reference);
            // The reply has one description per applied reward, so it fills both the name and the
            // description of the LoyaltyReward.
            reward.name = r.description;
            reward.description = r.description;
            rewards.add(reward);
        }
        basket.appliedRewards = rewards;

        List<BasketCustomField> fields = new ArrayList<>();
        for (CustomFieldData field : customFields) fields.add(field.toBasketCustomField());
        basket.customFields = fields;

        List<OrderFee> orderFees = new ArrayList<>();
        for (Fee fee : fees) orderFees.add(new OrderFee(fee.description, fee.category, fee.amount));
        basket.fees = orderFees;
        // Returns the same Basket object it was given, now changed, so callers may chain the call
        // or ignore the result.
        return basket;
    }
}
