// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.GiftCardRecord, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

import java.util.Date;

public interface app_data_model_GiftCardRecordRealmProxyInterface {
    String realmGet$cardNumber();
    String realmGet$barcode();
    String realmGet$description();
    boolean realmGet$isActive();
    String realmGet$pin();
    RealmModel realmGet$storeValueCard();
    double realmGet$balance();
    String realmGet$currencyCode();
    Date realmGet$expiresAt();
    RealmModel realmGet$transaction();
}
