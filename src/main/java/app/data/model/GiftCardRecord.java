/*
 * Stores one gift card through Realm: number, pin, barcode, balance with its currency code, an
 * expiry date and an active flag. It also links to a RealmStoreValueCard from the SDK and to a
 * Transaction record. Every method is a realmGet$ accessor that returns its field as stored, and
 * there are no setters or calculations, so unset fields read null, false or 0.0.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

import io.realm.RealmObject;
import io.realm.app_data_model_GiftCardRecordRealmProxyInterface;

import java.util.Date;

public class GiftCardRecord extends RealmObject implements app_data_model_GiftCardRecordRealmProxyInterface {
    private double balance;
    private String description;
    private boolean isActive;
    private String currencyCode;
    private String barcode;
    /**
     * Links to the SDK's Realm model, while transaction links to this package's Transaction; both
     * read null when nothing is linked.
     */
    private RealmStoreValueCard storeValueCard;
    private String cardNumber;
    private Date expiresAt;
    private Transaction transaction;
    private String pin;

    public GiftCardRecord() {
    }

    @Override
    public String realmGet$cardNumber() {
        return this.cardNumber;
    }

    @Override
    public String realmGet$barcode() {
        return this.barcode;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public boolean realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public String realmGet$pin() {
        return this.pin;
    }

    @Override
    public RealmStoreValueCard realmGet$storeValueCard() {
        return this.storeValueCard;
    }

    @Override
    public double realmGet$balance() {
        return this.balance;
    }

    @Override
    public String realmGet$currencyCode() {
        return this.currencyCode;
    }

    @Override
    public Date realmGet$expiresAt() {
        return this.expiresAt;
    }

    @Override
    public Transaction realmGet$transaction() {
        return this.transaction;
    }
}
