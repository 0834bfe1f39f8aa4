/*
 * Realm record for one discount's amount and description that converts to the SDK Discount. Values
 * enter through the two-argument constructor or the realmSet$ methods and leave through the
 * getters or toDiscount.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;

import io.realm.RealmObject;
import io.realm.app_data_model_DiscountItemRealmProxyInterface;

public class DiscountItem extends RealmObject implements app_data_model_DiscountItemRealmProxyInterface {
    public double amount;
    private String description;

    @Override
    public double realmGet$amount() {
        return amount;
    }


    @Override
    public String realmGet$description() {
        return description;
    }


    public double getAmount() {
        return realmGet$amount();
    }

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Writes go through these realmSet$ methods, which assign the fields directly; the class has
     * no setAmount or setDescription.
     */
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public DiscountItem() {
    }

    /**
     * Order does not matter here, since each call writes a separate field.
     */
    public DiscountItem(String description, double amount) {
        realmSet$description(description);
        realmSet$amount(amount);
    }

    /**
     * Returns a new Discount built with the amount first and then the description, reading both
     * through the getters.
     */
    public Discount toDiscount() {
        return new Discount(getAmount(), getDescription());
    }


}
