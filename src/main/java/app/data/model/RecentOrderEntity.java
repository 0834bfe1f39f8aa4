/*
 * Stores a recent order as a Realm object and converts it in both directions with the SDK's
 * RecentOrder model. The converting constructor copies the scalar fields and maps each child list
 * (products, unavailable products, fees, discounts and custom fields) into Realm record types.
 * toRecentOrder rebuilds plain Java lists from those records. Both directions use the same RxJava
 * pattern: map a list, collect it with toList, then block for the result, so every conversion runs
 * on the calling thread. The no-argument constructor, which Realm needs, leaves every list and the
 * delivery address null.
 */
package app.data.model;


import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RecentOrderEntity extends RealmObject {
    private String oloId;

    /**
     * Realm primary key, so each stored entity needs a distinct orderId; it is copied straight
     * from the source order.
     */
    @PrimaryKey
    private String orderId;
    private long storeId;
    private String status;
    /**
     * Both product lists hold records that the constructor tags with this entity's storeId.
     */
    private RealmList<OrderProductRecord> orderProducts;
    private RealmList<OrderProductRecord> unavailableProducts;
    /**
     * Fee and discount records keep only a description and an amount for each entry.
     */
    private RealmList<OrderFeeRecord> orderFees;
    private RealmList<DiscountItem> discounts;
    private double subtotal;
    private double taxes;
    private double total;
    public double discount;
    public double tip;
    private String orderRef;
    private String timePlaced;
    private String readyTime;
    private String timeMode;
    private String deliveryMode;
    private long vendorId;
    private String vendorName;
    private String vendorReference;
    private boolean isRewardsApplied;
    private boolean isEditable;
    private RealmList<CustomFieldRecord> customFields;
    /**
     * The converting constructor always sets this to a non-null value, because a null source
     * address is replaced with a placeholder.
     */
    private DeliveryAddress deliveryAddress;
    private double customerHandOffCharge;

    public String getStatus() {
        return status;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public long getVendorId() {
        return vendorId;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public double getTaxes() {
        return taxes;
    }

    public double getTotal() {
        return total;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getStoreId() {
        return storeId;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getCustomerHandOffCharge() {
        return customerHandOffCharge;
    }

    public RealmList<OrderProductRecord> getOrderProducts() {
        return orderProducts;
    }

    public RealmList<OrderFeeRecord> getOrderFees() {
        return orderFees;
    }

    public RealmList<DiscountItem> getDiscounts() {
        return discounts;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTip() {
        return tip;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getTimeMode() {
        return timeMode;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    public boolean isRewardsApplied() {
        return isRewardsApplied;
    }

    public RealmList<CustomFieldRecord> getCustomFields() {
        return customFields;
    }

    /**
     * toRecentOrder passes this value directly to RecentOrder.setDeliveryAddress.
     */
    public app.model.store.DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getOloId() {
        return oloId;
    }

    public RealmList<OrderProductRecord> getUnavailableProducts() {
        return unavailableProducts;
    }

    /**
     * Leaves every list and the address null. toRecentOrder calls isEmpty on the product,
     * unavailable, fee and discount lists, so those lists must be set before it is used.
     */
    public RecentOrderEntity() {
    }

    /**
     * Copies an SDK order into Realm form. order and order.store must be non-null, and
     * order.unavailableProducts must also be non-null because isEmpty is called on it.
     */
    public RecentOrderEntity(RecentOrder order) {
        this.orderId = order.orderId;
        this.oloId = order.oloId;
        this.status = order.status;
        // This must run before the product mapping below, because that mapper reads getStoreId().
        // If the assignment moved later, every product record would be tagged with the default
        // storeId of 0.
        this.storeId = order.store.getStoreId();

        List<OrderProduct> orderProducts = order.orderProducts;
        this.orderProducts = new RealmList<OrderProductRecord>();
        // Maps each OrderProduct to a record and blocks until toList emits. toList emits an empty
        // list for an empty source, so the firstOrDefault fallback only applies if nothing is
        // emitted at all.
        getOrderProducts().addAll(Observable.from(orderProducts).map(new Func1<OrderProduct, OrderProductRecord>() {
            @Override
            public OrderProductRecord call(OrderProduct orderProduct) {
                return new OrderProductRecord(orderProduct, getStoreId());
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProductRecord>()));

        List<OrderProduct> unavailableProducts = order.unavailableProducts;
        this.unavailableProducts = new RealmList<OrderProductRecord>();
        // The empty check only skips the Rx pipeline. Either way the field ends up holding a list,
        // empty or filled, and is never null.
        if (!unavailableProducts.isEmpty()) {
            getUnavailableProducts().addAll(Observable.from(unavailableProducts).map(new Func1<OrderProduct, OrderProductRecord>() {
                @Override
                public OrderProductRecord call(OrderProduct orderProduct) {
                    return new OrderProductRecord(orderProduct, getStoreId());
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProductRecord>()));
        }


        List<OrderFee> orderFees = order.orderFees;
        this.orderFees = new RealmList<OrderFeeRecord>();
        getOrderFees().addAll(Observable.from(orderFees).map(new Func1<OrderFee, OrderFeeRecord>() {
            @Override
            public OrderFeeRecord call(OrderFee orderFee) {
                // Only the description and amount of each fee are carried over; any other OrderFee
                // data is not stored.
                return new OrderFeeRecord(orderFee.getDescription(), orderFee.getAmount());
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OrderFeeRecord>()));


        List<Discount> orderDiscounts = order.orderDiscounts;
        this.discounts = new RealmList<DiscountItem>();
        getDiscounts().addAll(Observable.from(orderDiscounts).map(new Func1<Discount, DiscountItem>() {
            @Override
            public DiscountItem call(Discount orderDiscount) {
                // Each discount is reduced to its description and amount, in the same way as the
                // fees.
                return new DiscountItem(orderDiscount.getDescription(), orderDiscount.getAmount());
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<DiscountItem>()));


        // Totals are copied as given and never recomputed, so the stored total is whatever the
        // source order reported.
        this.subtotal = order.subtotal;
        this.taxes = order.taxes;
        this.total = order.total;
        this.discount = order.discount;
        this.tip = order.tip;
        this.orderRef = order.orderRef;
        this.timePlaced = order.timePlaced;
        this.readyTime = order.readyTime;
        this.deliveryMode = order.deliveryMode;
        this.timeMode = order.timeMode;
        this.vendorId = order.vendorId;
        this.vendorName = order.vendorName;
        this.vendorReference = order.vendorReference;
        this.isEditable = order.isEditable;
        this.isRewardsApplied = order.isRewardsApplied;

        // delivery address
        ParcelDeliveryAddress po_deliveryAddress = order.deliveryAddress;
        // A null source address becomes a placeholder built from 0 and empty strings, so
        // getDeliveryAddress returns non-null for entities built here.
        this.deliveryAddress = po_deliveryAddress != null ? new DeliveryAddress(po_deliveryAddress) : new DeliveryAddress(new ParcelDeliveryAddress(0, "", "", "", "", "", ""));
        this.customerHandOffCharge = order.customerHandOffCharge;

        // custom Fields support
        List<BasketCustomField> cfs = order.customFields;
        this.customFields = new RealmList<CustomFieldRecord>();
        // Each BasketCustomField is wrapped by the CustomFieldRecord constructor and collected
        // with the same blocking toList pattern.
        getCustomFields().addAll(Observable.from(cfs).map(new Func1<BasketCustomField, CustomFieldRecord>() {
            @Override
            public CustomFieldRecord call(BasketCustomField basketCustomField) {
                return new CustomFieldRecord(basketCustomField);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<CustomFieldRecord>()));
    }

    /**
     * Rebuilds an SDK RecentOrder from this entity. Every list in the result is freshly created
     * and non-null. Records are converted back through their toOrderProduct, toOrderFee,
     * toDiscount and toBasketCustomField methods. The stored product, unavailable, fee and
     * discount lists must be non-null here.
     */
    public RecentOrder toRecentOrder() {
        RecentOrder order = new RecentOrder();

        order.orderId = this.getOrderId();
        order.oloId = this.getOloId();
        order.status = this.getStatus();

        //Convert each OrderProductRecord into an OrderProduct
        order.orderProducts = Observable.from(this.getOrderProducts())
                .map(new Func1<OrderProductRecord, OrderProduct>() {
                    @Override
                    public OrderProduct call(OrderProductRecord orderProductRecord) {
                        return orderProductRecord.toOrderProduct();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProduct>());

        RealmList<OrderProductRecord> unavailableProductRecords = this.getUnavailableProducts();
        // An empty record list gives a fresh ArrayList, the same result that mapping an empty list
        // would produce.
        if (unavailableProductRecords.isEmpty()) {
            order.unavailableProducts = new ArrayList<>();
        } else {
            order.unavailableProducts = Observable.from(unavailableProductRecords)
                    .map(new Func1<OrderProductRecord, OrderProduct>() {
                        @Override
                        public OrderProduct call(OrderProductRecord orderProductRecord) {
                            return orderProductRecord.toOrderProduct();
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProduct>());
        }


        // The list is created before the loop, so an entity with no fees still yields an empty,
        // non-null fee list.
        order.orderFees = new ArrayList<>();
        RealmList<OrderFeeRecord> orderFeeRecords = this.getOrderFees();
        if (!orderFeeRecords.isEmpty()) {
            for (OrderFeeRecord orderFeeRecord : orderFeeRecords) {
                OrderFee orderFee = orderFeeRecord.toOrderFee();
                order.orderFees.add(orderFee);
            }
        }

        // Discounts follow the same pattern as fees: start with an empty list and append one
        // Discount per stored DiscountItem.
        order.orderDiscounts = new ArrayList<>();
        RealmList<DiscountItem> discountRecords = this.getDiscounts();
        if (!discountRecords.isEmpty()) {
            for (DiscountItem discountItem : discountRecords) {
                order.orderDiscounts.add(discountItem.toDiscount());
            }
        }

        // Scalars are copied back exactly as stored, mirroring the assignments in the converting
        // constructor.
        order.subtotal = this.getSubtotal();
        order.taxes = this.getTaxes();
        order.total = this.getTotal();
        order.discount = this.getDiscount();
        order.tip = this.getTip();
        order.orderRef = this.getOrderRef();
        order.timePlaced = this.getTimePlaced();
        order.readyTime = this.getReadyTime();
        order.timeMode = this.getTimeMode();
        order.deliveryMode = this.getDeliveryMode();
        order.vendorId = this.getVendorId();
        order.vendorName = this.getVendorName();
        order.vendorReference = this.getVendorReference();

        order.orderId = this.getOrderId();
        order.orderRef = this.getOrderRef();
        order.vendorName = this.getVendorName();
        order.vendorReference = this.getVendorReference();
        order.isEditable = this.isEditable();
        order.isRewardsApplied = this.isRewardsApplied();
        // Starts empty so the result always has a custom field list, even when nothing is added
        // below.
        order.customFields = new ArrayList<>();
        order.setDeliveryAddress(this.getDeliveryAddress());
        order.customerHandOffCharge = this.getCustomerHandOffCharge();

        RealmList<CustomFieldRecord> cfs = this.getCustomFields();
        // When the stored custom field list is null, the result keeps the empty list created above
        // instead of failing.
        if (cfs != null) {
            order.customFields.addAll(Observable.from(cfs).map(new Func1<CustomFieldRecord, BasketCustomField>() {
                @Override
                public BasketCustomField call(CustomFieldRecord customFieldRecord) {
                    return customFieldRecord.toBasketCustomField();
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<BasketCustomField>()));
        }
        return order;
    }
}
