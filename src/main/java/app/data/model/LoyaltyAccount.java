/*
 * Stores one loyalty account through Realm: holder name, tier and next tier, point balances,
 * lifetime spend, a points rate and a balance limit. The realmGet$ accessors return the fields as
 * stored, and setAccountId is the only setter.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_LoyaltyAccountRealmProxyInterface;

public class LoyaltyAccount extends RealmObject implements app_data_model_LoyaltyAccountRealmProxyInterface {
    private double pointsRate;
    private String holderName;
    private int accountId;
    private int tier;
    private int pointsBalance;
    private int pendingPoints;
    private String nextTier;
    private double lifetimeSpend;
    private double balanceLimit;

    public LoyaltyAccount() {
        // Every new instance starts with accountId 1 instead of 0, so two records built with this
        // constructor share the same id until one is changed through setAccountId.
        this.setAccountId(1);
    }

    @Override
    public String realmGet$holderName() {
        return this.holderName;
    }

    @Override
    public int realmGet$accountId() {
        return this.accountId;
    }

    @Override
    public double realmGet$balanceLimit() {
        return this.balanceLimit;
    }

    @Override
    public int realmGet$tier() {
        return this.tier;
    }

    @Override
    public int realmGet$pointsBalance() {
        return this.pointsBalance;
    }

    @Override
    public double realmGet$lifetimeSpend() {
        return this.lifetimeSpend;
    }

    @Override
    public int realmGet$pendingPoints() {
        return this.pendingPoints;
    }

    @Override
    public double realmGet$pointsRate() {
        return this.pointsRate;
    }

    @Override
    public String realmGet$nextTier() {
        return this.nextTier;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
