/*
 * Stores one order fee through Realm and turns it back into the SDK's OrderFee. The two-argument
 * constructor sets only description and amount, so category stays null. toOrderFee passes that
 * null on as the second OrderFee argument.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;

import io.realm.RealmObject;
import io.realm.app_data_model_OrderFeeRecordRealmProxyInterface;

public class OrderFeeRecord  extends RealmObject implements app_data_model_OrderFeeRecordRealmProxyInterface {
    private String description;
    private String category;
    /**
     * Public, unlike the other fields, so code can write it without going through realmSet$amount.
     */
    public double amount;

    public OrderFeeRecord() {
    }

    public double getAmount() {
        return this.realmGet$amount();
    }

    public String getDescription() {
        return this.realmGet$description();
    }

    public String getCategory() {
        return this.realmGet$category();
    }

    public OrderFee toOrderFee() {
        return new OrderFee(this.getDescription(), this.getCategory(), this.getAmount());
    }

    /**
     * Example: description "Delivery" with amount 2.5 gives a record whose getCategory() returns
     * null.
     */
    public OrderFeeRecord(String description, double amount) {
        this.realmSet$description(description);
        this.realmSet$amount(amount);
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public double realmGet$amount() {
        return this.amount;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }
}
