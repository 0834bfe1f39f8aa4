package app.data.model;

import io.realm.RealmObject;
import io.realm.h2_2;

import java.util.Date;

/**
 * Realm-stored transaction, read-only here. The three Date fields are null when unset, and amount
 * is a double.
 */
public class Transaction  extends RealmObject implements h2_2 {
    private long id;
    private String memo;
    private long sequence;
    private String currency;
    private String status;
    private Date createdAt;
    private Date updatedAt;
    private String reference;
    private Date settledAt;
    private String token;
    private double amount;

    public Transaction() {
    }

    /**
     * k2 returns id, while g returns sequence. Both are long, so swapping the calls compiles
     * without error.
     */
    @Override
    public long k2() {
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
    public Date T0() {
        return this.settledAt;
    }

    @Override
    public String i1() {
        return this.token;
    }

    @Override
    public String g1() {
        return this.reference;
    }

    @Override
    public double f3() {
        return this.amount;
    }

    @Override
    public long g() {
        return this.sequence;
    }

    /**
     * b returns currency and u returns memo.
     */
    @Override
    public String b() {
        return this.currency;
    }

    @Override
    public String u() {
        return this.memo;
    }
}
