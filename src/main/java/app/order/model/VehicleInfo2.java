/*
 * Parses an order's JSON into public fields and converts it into the SDK's RecentOrder. The
 * constructor reads scalars with defaults, builds the product and custom-field arrays through
 * their own data classes, and collects fees and discounts straight into SDK objects. toRecentOrder
 * then copies everything across, converting products and custom fields one by one.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An order as the ordering API sends it (orders/{id}, a user's recent or manual-fire orders, a
 * cancelled order). The empty constructor makes one that carries only the orderId of a request.
 */
public class VehicleInfo2 {

    public String orderId;
    public String oloId;
    public String orderRef;
    public String status;
    public String arrivalStatus;
    public long vendorId;
    public String vendorName;
    public String vendorExtRef;
    public String timePlaced;
    public String readyTime;
    public String timeMode;
    public String deliveryMode;
    public double subtotal;
    public double salesTax;
    public double tip;
    public double discount;
    public double total;
    public double customerHandoffCharge;
    public boolean isEditable;
    /**
     * Arrays and lists start empty, so an order made with the empty constructor still converts
     * without null checks; only deliveryAddress starts null.
     */
    public OrderProductData[] products = new OrderProductData[0];
    public OrderProductData[] unavailableProducts = new OrderProductData[0];
    public List<OrderFee> fees = new ArrayList<>();
    public List<Discount> discounts = new ArrayList<>();
    public CustomFieldData[] customFields = new CustomFieldData[0];
    public DeliveryAddressRecord deliveryAddress;

    public VehicleInfo2() {
    }

    @SneakyThrows
    public VehicleInfo2(JSONObject data) {
        // "id" is the only required key; every other scalar falls back to an empty string, 0 or
        // false.
        orderId = data.getString("id");
        oloId = data.optString("oloid");
        orderRef = data.optString("orderref");
        status = data.optString("status");
        arrivalStatus = data.optString("arrivalstatus");
        vendorId = data.optLong("vendorid");
        vendorName = data.optString("vendorname");
        vendorExtRef = data.optString("vendorextref");
        timePlaced = data.optString("timeplaced");
        readyTime = data.optString("readytime");
        timeMode = data.optString("timemode");
        deliveryMode = data.optString("deliverymode");
        subtotal = data.optDouble("subtotal", 0);
        salesTax = data.optDouble("salestax", 0);
        tip = data.optDouble("tip", 0);
        discount = data.optDouble("discount", 0);
        total = data.optDouble("total", 0);
        customerHandoffCharge = data.optDouble("customerhandoffcharge", 0);
        isEditable = data.optBoolean("iseditable");
        // The same helper reads both product lists, so a missing list gives an empty array either
        // way.
        products = products(data.optJSONArray("products"));
        unavailableProducts = products(data.optJSONArray("unavailableproducts"));
        JSONArray list = data.optJSONArray("fees");
        // The null check sits in the loop condition, so a missing "fees" array adds nothing.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject f = list.getJSONObject(i);
            // The fee's category falls back to its "type" when "category" is absent.
            fees.add(new OrderFee(f.optString("description"), f.optString("category", f.optString("type")), f.optDouble("amount", 0)));
        }
        list = data.optJSONArray("discounts");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject d = list.getJSONObject(i);
            discounts.add(new Discount(d.optDouble("amount", 0), d.optString("description")));
        }
        list = data.optJSONArray("customfields");
        customFields = new CustomFieldData[list == null ? 0 : list.length()];
        for (int i = 0; i < customFields.length; i++) customFields[i] = new CustomFieldData(list.getJSONObject(i));
        JSONObject address = data.optJSONObject("deliveryaddress");
        // An order without a delivery address keeps null here, which toRecentOrder passes on
        // unchanged.
        deliveryAddress = address == null ? null : new DeliveryAddressRecord(address);
    }

    @SneakyThrows
    private static OrderProductData[] products(JSONArray list) {
        // A null list gives a zero-length array, and the loop then runs no times, so no null
        // reaches the caller.
        OrderProductData[] result = new OrderProductData[list == null ? 0 : list.length()];
        for (int i = 0; i < result.length; i++) result[i] = new OrderProductData(list.getJSONObject(i));
        return result;
    }

    /** The order without its store, which callers look up from vendorId. */
    public RecentOrder toRecentOrder() {
        RecentOrder order = new RecentOrder();
        order.orderId = orderId;
        order.oloId = oloId;
        order.orderRef = orderRef;
        order.status = status;
        order.arrivalStatus = arrivalStatus;
        order.vendorId = vendorId;
        order.vendorName = vendorName;
        order.vendorReference = vendorExtRef;
        order.timePlaced = timePlaced;
        order.readyTime = readyTime;
        order.timeMode = timeMode;
        order.deliveryMode = deliveryMode;
        order.subtotal = subtotal;
        order.taxes = salesTax;
        order.tip = tip;
        order.discount = discount;
        order.total = total;
        order.customerHandOffCharge = customerHandoffCharge;
        order.isEditable = isEditable;
        // Both conditions are needed: a discount of 2.50 with one discount entry sets the flag,
        // while a positive discount with no entries, or entries with a zero discount total, does
        // not.
        order.isRewardsApplied = discount > 0 && !discounts.isEmpty();
        order.orderProducts = toOrderProducts(products);
        order.unavailableProducts = toOrderProducts(unavailableProducts);
        // The same list objects are assigned, not copies, so later changes to either side's fees
        // or discounts show on both.
        order.orderFees = fees;
        order.orderDiscounts = discounts;
        List<BasketCustomField> fields = new ArrayList<>();
        // Custom fields keep their JSON order through the conversion.
        for (CustomFieldData field : customFields) fields.add(field.toBasketCustomField());
        order.customFields = fields;
        order.setDeliveryAddress(deliveryAddress);
        return order;
    }

    /**
     * Keeps the array order; an empty array gives an empty list.
     */
    static List<OrderProduct> toOrderProducts(OrderProductData[] products) {
        List<OrderProduct> result = new ArrayList<>();
        for (OrderProductData product : products) result.add(product.toOrderProduct());
        return result;
    }
}
