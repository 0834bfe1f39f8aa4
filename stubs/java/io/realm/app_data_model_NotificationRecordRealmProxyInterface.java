// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// app.data.model.NotificationRecord, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

import java.util.Date;

public interface app_data_model_NotificationRecordRealmProxyInterface {
    String realmGet$title();
    String realmGet$category();
    String realmGet$kind();
    Date realmGet$createdAt();
    int realmGet$priority();
    Date realmGet$readAt();
    String realmGet$link();
    String realmGet$body();
}
