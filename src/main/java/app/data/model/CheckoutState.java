/*
 * Stores the state of a checkout through Realm: contact and card fields, an order type, a
 * paymentMethod link to a Category, a list of Promotion records held in lineItems, counts and
 * amounts. Apart from setVersion, every method is a realmGet$ accessor that returns its field as
 * stored, with no validation or derived values. The constructor sets version to 1, so a new
 * unmanaged instance reports 1 rather than the int default 0.
 */
package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_data_model_CheckoutStateRealmProxyInterface;

public class CheckoutState extends RealmObject implements app_data_model_CheckoutStateRealmProxyInterface {
    private String cardLast4;
    private String email;
    private String notes;
    private boolean isPaid;
    private String orderType;
    private String cardToken;
    /**
     * Link to a Category record; null until one is assigned.
     */
    private Category paymentMethod;
    private String couponCode;
    private String deliveryNote;
    private int version;
    /**
     * The field named type holds the double returned by realmGet$type.
     */
    private double type;
    /**
     * Its elements are Promotion records. It is null until a list is assigned, and
     * realmGet$lineItems returns it as a raw RealmList without its element type.
     */
    private RealmList<Promotion> lineItems;
    private int itemCount;
    private double tipAmount;
    private String billingZip;

    public CheckoutState() {
        // Goes through setVersion rather than the field, so changing this starting value changes
        // what every new instance reports from realmGet$version.
        this.setVersion(1);
    }

    @Override
    public String realmGet$notes() {
        return this.notes;
    }

    @Override
    public String realmGet$cardToken() {
        return this.cardToken;
    }

    @Override
    public String realmGet$cardLast4() {
        return this.cardLast4;
    }

    @Override
    public double realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    @Override
    public RealmList realmGet$lineItems() {
        return this.lineItems;
    }

    @Override
    public String realmGet$orderType() {
        return this.orderType;
    }

    @Override
    public Category realmGet$paymentMethod() {
        return this.paymentMethod;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$deliveryNote() {
        return this.deliveryNote;
    }

    @Override
    public boolean realmGet$isPaid() {
        return this.isPaid;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String realmGet$billingZip() {
        return this.billingZip;
    }

    @Override
    public double realmGet$tipAmount() {
        return this.tipAmount;
    }

    @Override
    public String realmGet$couponCode() {
        return this.couponCode;
    }

    @Override
    public int realmGet$itemCount() {
        return this.itemCount;
    }
}
