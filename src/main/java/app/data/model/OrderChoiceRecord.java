package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import io.realm.RealmObject;
import io.realm.app_data_model_OrderChoiceRecordRealmProxyInterface;

/**
 * Realm copy of an SDK OrderChoice, with a derived label.
 */
public class OrderChoiceRecord  extends RealmObject implements app_data_model_OrderChoiceRecordRealmProxyInterface {
    private String label;
    private String name;
    private int quantity;

    public OrderChoiceRecord() {
    }

    public String getName() {
        return this.realmGet$name();
    }

    public int getQuantity() {
        return this.realmGet$quantity();
    }

    /**
     * Only name and quantity are copied back. label is not carried over.
     */
    public OrderChoice toOrderChoice() {
        OrderChoice orderChoice = new OrderChoice();
        orderChoice.name = this.getName();
        orderChoice.quantity = this.getQuantity();
        return orderChoice;
    }

    public OrderChoiceRecord(OrderChoice orderChoice) {
        this.realmSet$name(orderChoice.name);
        // Quantity must be set before the label, which reads it back through realmGet$quantity(). Example: name
        // "Cheese" with quantity 2 gives label "Cheese2", and a null name gives "null2".
        this.setQuantity(orderChoice.quantity);
        // label combines the choice name with its quantity
        this.setLabel(orderChoice.name + String.valueOf(this.realmGet$quantity()));
    }

    @Override
    public int realmGet$quantity() {
        return this.quantity;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
