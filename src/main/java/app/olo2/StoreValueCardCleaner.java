/*
 * Deletes every cached stored-value card record from the default Realm inside one write
 * transaction when reset is called, and keeps no other state.
 */
package app.olo2;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

import io.realm.Realm;

import app.order2.ServiceMarker;

public class StoreValueCardCleaner implements ServiceMarker {
    @Override
    public void reset() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
