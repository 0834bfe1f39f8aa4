// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.StoreRecord, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_StoreRecordRealmProxyInterface {
    String realmGet$name();
    RealmModel realmGet$address();
    double realmGet$latitude();
    double realmGet$longitude();
    String realmGet$phone();
    String realmGet$storeName();
    String realmGet$customerFacingMessage();
    String realmGet$crossStreet();
    String realmGet$amenities();
    boolean realmGet$available();
    String realmGet$availabilityMessage();
    long realmGet$storeId();
    boolean realmGet$supportsOrderAhead();
    String realmGet$storeNumber();
    long realmGet$storeOrderId();
    boolean realmGet$supportsSpecialInstructions();
    boolean realmGet$supportsRewards();
    boolean realmGet$supportsPayments();
    boolean realmGet$supportsTips();
    boolean realmGet$supportsGooglePay();
    boolean realmGet$supportsDispatch();
    boolean realmGet$supportsCurbside();
    boolean realmGet$supportsDelivery();
    boolean realmGet$supportsPickup();
    boolean realmGet$supportsDineIn();
    boolean realmGet$recentlyOrdered();
    boolean realmGet$favorite();
    boolean realmGet$advanceOnly();
    double realmGet$minimumDeliveryOrder();
    RealmList<?> realmGet$labels();
    int realmGet$utcOffset();
    String realmGet$mobileUrl();
    String realmGet$cateringUrl();
    String realmGet$drabeLioExtraRaw();
    void realmSet$name(String value);
}
