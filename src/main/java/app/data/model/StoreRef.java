/*
 * Realm-persisted pair of long identifiers: a local id and a store identifier.
 */
package app.data.model;

import io.realm.RealmObject;

public class StoreRef extends RealmObject {
    private long localId;
    private long storeIdentifier;

    public StoreRef() {
    }
}
