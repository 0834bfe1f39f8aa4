// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.SettingsRecord, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

public interface app_data_model_SettingsRecordRealmProxyInterface {
    String realmGet$label();
    String realmGet$code();
    String realmGet$symbol();
    boolean realmGet$active();
    String realmGet$hint();
    int realmGet$count();
    boolean realmGet$enabled();
    String realmGet$url();
}
