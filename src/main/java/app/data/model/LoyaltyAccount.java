package app.data.model;

import io.realm.RealmObject;
import io.realm.b2_2;

/**
 * Realm-stored loyalty account. Point counts and tier are ints, while rate, spend and limit are
 * doubles.
 */
public class LoyaltyAccount extends RealmObject implements b2_2 {
    private double pointsRate;
    private String holderName;
    private int accountId;
    private int tier;
    private int pointsBalance;
    private int pendingPoints;
    private String nextTier;
    private double lifetimeSpend;
    private double balanceLimit;

    /**
     * Every instance built here starts with accountId 1. Only a later setAccountId call changes
     * it.
     */
    public LoyaltyAccount() {
        this.setAccountId(1);
    }

    @Override
    public String E2() {
        return this.holderName;
    }

    /**
     * Reads the same field that the constructor sets to 1.
     */
    @Override
    public int realmGet$accountId() {
        return this.accountId;
    }

    @Override
    public double W1() {
        return this.balanceLimit;
    }

    @Override
    public int c2() {
        return this.tier;
    }

    @Override
    public int o2() {
        return this.pointsBalance;
    }

    @Override
    public double L2() {
        return this.lifetimeSpend;
    }

    @Override
    public int g3() {
        return this.pendingPoints;
    }

    @Override
    public double S2() {
        return this.pointsRate;
    }

    @Override
    public String c0() {
        return this.nextTier;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
