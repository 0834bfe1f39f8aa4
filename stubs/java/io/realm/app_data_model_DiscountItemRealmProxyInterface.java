// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.DiscountItem, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_DiscountItemRealmProxyInterface {
    double realmGet$amount();
    String realmGet$description();
    void realmSet$amount(double value);
    void realmSet$description(String value);
}
