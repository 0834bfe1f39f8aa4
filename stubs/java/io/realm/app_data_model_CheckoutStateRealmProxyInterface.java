// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.CheckoutState, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_CheckoutStateRealmProxyInterface {
    String realmGet$notes();
    String realmGet$cardToken();
    String realmGet$cardLast4();
    double realmGet$type();
    int realmGet$version();
    RealmList<?> realmGet$lineItems();
    String realmGet$orderType();
    RealmModel realmGet$paymentMethod();
    String realmGet$email();
    String realmGet$deliveryNote();
    boolean realmGet$isPaid();
    String realmGet$billingZip();
    double realmGet$tipAmount();
    String realmGet$couponCode();
    int realmGet$itemCount();
}
