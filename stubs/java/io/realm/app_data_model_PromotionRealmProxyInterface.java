// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.Promotion, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_PromotionRealmProxyInterface {
    String realmGet$description();
    String realmGet$name();
    String realmGet$code();
    int realmGet$discountPercent();
    String realmGet$terms();
    String realmGet$imageUrl();
    int realmGet$maxRedemptions();
}
