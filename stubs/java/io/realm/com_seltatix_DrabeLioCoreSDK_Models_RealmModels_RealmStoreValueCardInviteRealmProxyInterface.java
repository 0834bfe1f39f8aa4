// Stand-in for Realm (io.realm), whose real library needs a native library and can't run on a JVM.
// Accessor interface that Realm generates for the model class
// com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCardInvite, which implements it.
// Links to other models are typed RealmModel and RealmList<?> here, so the stand-in needs no app classes.
package io.realm;

import java.util.Date;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardInviteRealmProxyInterface {
    double realmGet$amount();
    RealmModel realmGet$giftCard();
    Date realmGet$invitationDate();
    long realmGet$invitationId();
    String realmGet$invitationType();
    String realmGet$status();
    void realmSet$amount(double value);
    void realmSet$invitationDate(Date value);
    void realmSet$invitationId(long value);
    void realmSet$invitationType(String value);
    void realmSet$status(String value);
}
