// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.LoyaltyAccount, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_LoyaltyAccountRealmProxyInterface {
    String realmGet$holderName();
    int realmGet$accountId();
    double realmGet$balanceLimit();
    int realmGet$tier();
    int realmGet$pointsBalance();
    double realmGet$lifetimeSpend();
    int realmGet$pendingPoints();
    double realmGet$pointsRate();
    String realmGet$nextTier();
}
