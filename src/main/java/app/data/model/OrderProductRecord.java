/*
 * Converts an SDK OrderProduct to a record that Realm can store, and back again. The constructor
 * copies name, quantity, cost and instructions, stamps the store id passed in by the caller and
 * builds a signature string from the source product. It also turns each OrderChoice into an
 * OrderChoiceRecord inside a new RealmList. toOrderProduct rebuilds an OrderProduct from the
 * getters and converts stored choices back through OrderChoiceRecord.toOrderChoice; signature and
 * storeId are not carried back. The list conversions use blocking RxJava calls, so they finish
 * before the method returns.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_data_model_OrderProductRecordRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

public class OrderProductRecord extends RealmObject implements app_data_model_OrderProductRecordRealmProxyInterface {
    private String name;
    private RealmList<OrderChoiceRecord> choices;
    private int quantity;
    /**
     * Computed from the source OrderProduct in the constructor, not from this record's fields, so
     * later setter calls do not update it.
     */
    private String signature;
    private String specialInstructions;
    /**
     * The field named type holds the total cost, written by setTotalCost and read by realmGet$type.
     */
    private double type;
    /**
     * Supplied by the caller; FavoriteOrderRecord, for example, passes its own storeId.
     */
    private long storeId;

    public OrderProductRecord() {
    }

    public String getName() {
        return this.realmGet$name();
    }

    public String getSpecialInstructions() {
        return this.realmGet$specialInstructions();
    }

    public RealmList<OrderChoiceRecord> getChoices() {
        return this.realmGet$choices();
    }

    public int getQuantity() {
        return this.realmGet$quantity();
    }

    public double getTotalCost() {
        return this.realmGet$type();
    }

    public OrderProduct toOrderProduct() {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.setName(this.getName());
        orderProduct.quantity = this.getQuantity();
        orderProduct.totalCost = this.getTotalCost();
        orderProduct.specialInstructions = this.getSpecialInstructions();
        RealmList<OrderChoiceRecord> orderChoiceRecordRealmList = this.getChoices();
        // When no choices were stored, choices on the returned OrderProduct keeps OrderProduct's
        // own default.
        if (orderChoiceRecordRealmList != null) {
            List<OrderChoice> orderChoices = (List) rx.Observable.from(orderChoiceRecordRealmList).map((record) -> {
                return record.toOrderChoice();
            }).toList().toBlocking().firstOrDefault(new ArrayList<>());
            orderProduct.choices = orderChoices;
        }

        return orderProduct;
    }

    public OrderProductRecord(OrderProduct orderProduct, long storeId) {
        this.realmSet$name(orderProduct.getName());
        this.setQuantity(orderProduct.quantity);
        this.setTotalCost(orderProduct.totalCost);
        this.setSignature(buildSignature(orderProduct));
        this.setSpecialInstructions(orderProduct.specialInstructions);
        this.setStoreId(storeId);
        // A null choice list leaves choices null here, and toOrderProduct then skips the choice
        // conversion. An empty list gives an empty RealmList.
        if (orderProduct.choices != null) {
            // The list must exist before realmGet$choices().addAll below. Otherwise realmGet$choices() returns null and addAll
            // throws NullPointerException.
            this.setChoices(new RealmList<>());
            List<OrderChoiceRecord> choices = (List) rx.Observable.from(orderProduct.choices).map((choice) -> {
                return new OrderChoiceRecord(choice);
            }).toList().toBlocking().firstOrDefault(new RealmList<>());
            this.realmGet$choices().addAll(choices);
        }
    }

    public void setChoices(RealmList<OrderChoiceRecord> choices) {
        this.choices = choices;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setTotalCost(double totalCost) {
        this.type = totalCost;
    }

    @Override
    public int realmGet$quantity() {
        return this.quantity;
    }

    @Override
    public RealmList realmGet$choices() {
        return this.choices;
    }

    @Override
    public long realmGet$storeId() {
        return this.storeId;
    }

    @Override
    public double realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$signature() {
        return this.signature;
    }

    @Override
    public String realmGet$specialInstructions() {
        return this.specialInstructions;
    }

    // identifies a product by name, quantity, total cost and its choices
    public static String buildSignature(OrderProduct orderProduct) {
        // String concatenation turns null values into "null", and choices is appended through
        // String.valueOf, so the result depends on the list's toString. Example: name "Latte",
        // quantity 2, total 4.5 and null choices give "Latte24.5null".
        return orderProduct.getName() + String.valueOf(orderProduct.quantity) + String.valueOf(orderProduct.totalCost)
                + String.valueOf(orderProduct.choices);
    }
}
