/*
 * Stores one payment transaction through Realm: id and sequence numbers, status, amount with
 * currency, reference, token, memo, and created, updated and settled timestamps. Each accessor
 * returns its field unchanged. There are no setters or state changes here, so nothing in this
 * class moves status or fills settledAt.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_TransactionRealmProxyInterface;

import java.util.Date;

public class Transaction  extends RealmObject implements app_data_model_TransactionRealmProxyInterface {
    private long id;
    private String memo;
    private long sequence;
    private String currency;
    /**
     * A free-form string; this class defines no allowed values.
     */
    private String status;
    private Date createdAt;
    private Date updatedAt;
    private String reference;
    private Date settledAt;
    private String token;
    /**
     * A double, so sums of amounts can carry binary rounding error; no currency conversion happens
     * here.
     */
    private double amount;

    public Transaction() {
    }

    /**
     * realmGet$id returns id, while realmGet$sequence returns sequence. Both are long, so swapping
     * the calls compiles without error.
     */
    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public Date realmGet$settledAt() {
        return this.settledAt;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public double realmGet$amount() {
        return this.amount;
    }

    @Override
    public long realmGet$sequence() {
        return this.sequence;
    }

    /**
     * realmGet$currency returns currency and realmGet$memo returns memo.
     */
    @Override
    public String realmGet$currency() {
        return this.currency;
    }

    @Override
    public String realmGet$memo() {
        return this.memo;
    }
}
