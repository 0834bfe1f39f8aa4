// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.Transaction, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

import java.util.Date;

public interface app_data_model_TransactionRealmProxyInterface {
    long realmGet$id();
    String realmGet$status();
    Date realmGet$createdAt();
    Date realmGet$updatedAt();
    Date realmGet$settledAt();
    String realmGet$token();
    String realmGet$reference();
    double realmGet$amount();
    long realmGet$sequence();
    String realmGet$currency();
    String realmGet$memo();
}
