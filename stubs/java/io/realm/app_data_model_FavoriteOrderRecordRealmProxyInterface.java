// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.FavoriteOrderRecord, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_FavoriteOrderRecordRealmProxyInterface {
    boolean realmGet$disabled();
    long realmGet$storeId();
    boolean realmGet$online();
    String realmGet$vendorName();
    long realmGet$vendorId();
    String realmGet$name();
    long realmGet$favoriteOrderId();
    RealmList<?> realmGet$orderProducts();
    void realmSet$name(String value);
}
