// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.PaymentCard, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

import java.util.Date;

public interface app_data_model_PaymentCardRealmProxyInterface {
    String realmGet$expiryDate();
    String realmGet$securityCode();
    String realmGet$cardNumber();
    String realmGet$description();
    boolean realmGet$saveOnFile();
    String realmGet$token();
    String realmGet$issuer();
    String realmGet$brand();
    int realmGet$expiryYear();
    int realmGet$expiryMonth();
    String realmGet$cardHolderName();
    String realmGet$city();
    String realmGet$region();
    String realmGet$postalCode();
    boolean realmGet$isDefault();
    String realmGet$billingStreet();
}
