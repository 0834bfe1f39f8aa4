package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

import io.realm.RealmObject;
import io.realm.n2_2;

import java.util.Date;

/**
 * Realm-stored gift card, read-only here. It links to both an SDK RealmStoreValueCard and a
 * Transaction, and either may be null.
 */
public class GiftCardRecord extends RealmObject implements n2_2 {
    private double balance;
    private String description;
    private boolean isActive;
    private String currencyCode;
    private String barcode;
    private RealmStoreValueCard storeValueCard;
    private String cardNumber;
    private Date expiresAt;
    private Transaction transaction;
    private String pin;

    public GiftCardRecord() {
    }

    @Override
    public String D2() {
        return this.cardNumber;
    }

    @Override
    public String p() {
        return this.barcode;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public boolean y1() {
        return this.isActive;
    }

    @Override
    public String k1() {
        return this.pin;
    }

    @Override
    public RealmStoreValueCard q1() {
        return this.storeValueCard;
    }

    /**
     * balance is a double. The currency is kept separately in currencyCode and read by J1.
     */
    @Override
    public double J() {
        return this.balance;
    }

    @Override
    public String J1() {
        return this.currencyCode;
    }

    /**
     * Returns expiresAt, which is null when unset.
     */
    @Override
    public Date V0() {
        return this.expiresAt;
    }

    @Override
    public Transaction l() {
        return this.transaction;
    }
}
