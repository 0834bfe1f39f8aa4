// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.CustomFieldRecord, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_CustomFieldRecordRealmProxyInterface {
    long realmGet$id();
    boolean realmGet$required();
    String realmGet$label();
    String realmGet$scope();
    String realmGet$validationRegex();
    String realmGet$value();
    long realmGet$ownerId();
}
