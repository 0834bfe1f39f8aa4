package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.d2_2;

/**
 * Realm-stored checkout state. The only setter is setVersion, so every other field keeps Java
 * defaults unless stored values are loaded.
 */
public class CheckoutState extends RealmObject implements d2_2 {
    private String cardLast4;
    private String email;
    private String notes;
    private boolean isPaid;
    private String orderType;
    private String cardToken;
    /**
     * paymentMethod is a link to a Category record and is null when unset.
     */
    private Category paymentMethod;
    private String couponCode;
    private String deliveryNote;
    private int version;
    /**
     * The field named type holds the double returned by K0.
     */
    private double type;
    private RealmList<Promotion> lineItems;
    private int itemCount;
    private double tipAmount;
    private String billingZip;

    /**
     * version starts at 1 for every new instance, not at the int default of 0.
     */
    public CheckoutState() {
        this.setVersion(1);
    }

    @Override
    public String A0() {
        return this.notes;
    }

    @Override
    public String B2() {
        return this.cardToken;
    }

    @Override
    public String I2() {
        return this.cardLast4;
    }

    @Override
    public double K0() {
        return this.type;
    }

    @Override
    public int O1() {
        return this.version;
    }

    /**
     * Returns the raw list of Promotion items. It is null until a list is assigned.
     */
    @Override
    public RealmList P1() {
        return this.lineItems;
    }

    @Override
    public String W() {
        return this.orderType;
    }

    @Override
    public Category Y1() {
        return this.paymentMethod;
    }

    @Override
    public String Z0() {
        return this.email;
    }

    @Override
    public String e1() {
        return this.deliveryNote;
    }

    @Override
    public boolean j0() {
        return this.isPaid;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String n0() {
        return this.billingZip;
    }

    @Override
    public double q0() {
        return this.tipAmount;
    }

    @Override
    public String y0() {
        return this.couponCode;
    }

    @Override
    public int z1() {
        return this.itemCount;
    }
}
