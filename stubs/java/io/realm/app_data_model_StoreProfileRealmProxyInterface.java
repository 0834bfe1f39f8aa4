// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.StoreProfile, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_StoreProfileRealmProxyInterface {
    String realmGet$slug();
    String realmGet$title();
    String realmGet$subtitle();
    String realmGet$description();
    boolean realmGet$isClosed();
    String realmGet$logoUrl();
    String realmGet$photoUrl();
    RealmList<?> realmGet$badges();
    RealmList<?> realmGet$modifiers();
    String realmGet$website();
    String realmGet$cuisine();
    String realmGet$region();
    String realmGet$hours();
    String realmGet$city();
    String realmGet$postalCode();
    String realmGet$phone();
    String realmGet$email();
    String realmGet$timezone();
    boolean realmGet$hasDelivery();
    boolean realmGet$hasPickup();
    boolean realmGet$acceptsOrders();
    boolean realmGet$isVerified();
    boolean realmGet$isOpen();
    boolean realmGet$isFeatured();
    String realmGet$country();
    String realmGet$currency();
    String realmGet$street();
    String realmGet$note();
}
